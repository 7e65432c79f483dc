/*
 * Adapts CollectionAdapter to manufacturers by overriding how an item's id and label are read and
 * which search-model list holds the choices.
 */
package unnamed;

import android.app.Activity;

import com.evrorix.forevermark.model.SubCategoryModel;

import java.util.ArrayList;

/** The manufacturer strip, by member id and company name, kept in searchModel2's manufacturer ids. */
public class ManufacturerAdapter extends CollectionAdapter {
    public ManufacturerAdapter(Activity activity, ArrayList<SubCategoryModel> items, SearchFragment fragment) {
        super(activity, items, fragment);
    }

    @Override
    public String id(SubCategoryModel item) {
        return item.Member_Id;
    }

    @Override
    public String label(SubCategoryModel item) {
        return item.Compnay_Name;
    }

    @Override
    public ArrayList<String> selection() {
        // An empty list is stored on first use, so the getter on the next line returns a list
        // instead of null.
        if (SearchFragment.searchModel2.getManufacturerIds() == null) SearchFragment.searchModel2.setManufacturerIds(new ArrayList<>());
        return SearchFragment.searchModel2.getManufacturerIds();
    }
}
