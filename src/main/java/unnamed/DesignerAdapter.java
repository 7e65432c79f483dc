package unnamed;

import android.app.Activity;

import com.evrorix.forevermark.model.SubCategoryModel;

import java.util.ArrayList;

/** The designer strip (design "2"), by designer name, kept in searchModel2's designer ids. */
public class DesignerAdapter extends CollectionAdapter {
    /** Set once a designer has been chosen for the form from the host's extras. */
    public static boolean hasSelection;

    public DesignerAdapter(Activity activity, ArrayList<SubCategoryModel> items, SearchFragment fragment) {
        super(activity, items, fragment);
    }

    @Override
    public String id(SubCategoryModel item) {
        return item.Designer;
    }

    @Override
    public String label(SubCategoryModel item) {
        return item.Designer;
    }

    @Override
    public ArrayList<String> selection() {
        if (SearchFragment.searchModel2.getDesignerIds() == null) SearchFragment.searchModel2.setDesignerIds(new ArrayList<>());
        return SearchFragment.searchModel2.getDesignerIds();
    }
}
