/*
 * Shows one category's title and description on a fragment page. newInstance stores the category
 * as a JSON string in the arguments bundle, and onCreateView parses it back with Gson each time
 * the view is built.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;
import com.google.gson.Gson;

/**
 * One page of CategoryPagerAdapter: the title and description of the category handed in as JSON.
 */
public class CategoryFragment extends Fragment {
    /**
     * Argument key shared by newInstance and onCreateView.
     */
    public static final String CATEGORY_JSON = "CATEGORY_JSON";

    /**
     * The framework restores arguments when it recreates a fragment, which plain constructor
     * parameters would not survive, so pages are created through this method.
     */
    public static CategoryFragment newInstance(String categoryJson) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putString(CATEGORY_JSON, categoryJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // Needs the JSON string put by newInstance, and each view creation parses a fresh
        // CategoryModel from it.
        CategoryModel category = new Gson().fromJson(getArguments().getString(CATEGORY_JSON), CategoryModel.class);
        ((TextView) view.findViewById(R.id.txtTitle)).setText(category.getTitle());
        ((TextView) view.findViewById(R.id.txtSubTitle)).setText(category.getDescription());
        return view;
    }
}
