package unnamed;

import android.app.Activity;

import com.evrorix.forevermark.model.SubCategoryModel;

import java.util.ArrayList;

/** The trend year strip (design "3"), kept in searchModel2's year ids. */
public class YearAdapter extends CollectionAdapter {
    /** Set once a year has been chosen for the form from the host's extras. */
    public static boolean hasSelection;

    public YearAdapter(Activity activity, ArrayList<SubCategoryModel> items, SearchFragment fragment) {
        super(activity, items, fragment);
    }

    @Override
    public String id(SubCategoryModel item) {
        return item.Year;
    }

    @Override
    public String label(SubCategoryModel item) {
        return item.Year;
    }

    @Override
    public ArrayList<String> selection() {
        if (SearchFragment.searchModel2.getYearIds() == null) SearchFragment.searchModel2.setYearIds(new ArrayList<>());
        return SearchFragment.searchModel2.getYearIds();
    }
}
