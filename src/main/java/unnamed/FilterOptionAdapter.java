/*
 * Reuses CollectionAdapter for the manufacturers' collections and points its selection at the
 * jewellery search model's member collection ids, which are created on first use.
 */
package unnamed;

import android.app.Activity;

import com.evrorix.forevermark.model.SubCategoryModel;

import java.util.ArrayList;

/** The collections of the manufacturers (design "4"), kept in searchModel2's member collection ids. */
public class FilterOptionAdapter extends CollectionAdapter {
    public FilterOptionAdapter(Activity activity, ArrayList<SubCategoryModel> items, SearchFragment fragment) {
        super(activity, items, fragment);
    }

    @Override
    public ArrayList<String> selection() {
        // An empty list is stored when none is set, so the getter on the next line has a list to
        // return rather than null.
        if (SearchFragment.searchModel2.getMemberCollectionIds() == null) SearchFragment.searchModel2.setMemberCollectionIds(new ArrayList<>());
        return SearchFragment.searchModel2.getMemberCollectionIds();
    }
}
