/*
 * Feeds a pager one CategoryFragment per category, handing each fragment its category as a Gson
 * JSON string rather than as the object.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evrorix.forevermark.model.CategoryModel;
import com.google.gson.Gson;

import java.util.ArrayList;

public class CategoryPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<CategoryModel> categories;

    /**
     * The list is stored by reference, so the page count follows whatever the caller later adds to
     * or removes from it.
     */
    public CategoryPagerAdapter(FragmentManager fm, ArrayList<CategoryModel> categories) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryFragment.newInstance(new Gson().toJson(categories.get(position)));
    }
}
