/*
 * Shows the jewellery designs as option rows, reusing SearchListAdapter's OptionHolder and row
 * layout. A row shows as selected when its id is in searchModel2's design ids. A tap changes no
 * selection here: it passes the id to SearchFragment.loadFilteredResults with three empty strings,
 * which loads the filter options for that design.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.SearchResponseModel;

import java.util.ArrayList;

/**
 * The first list of the jewellery form: the designs. The chosen design is the one in
 * searchModel2's design ids; choosing another reloads the filter options for it.
 */
public class FirstCategoryAdapter extends RecyclerView.Adapter<SearchListAdapter.OptionHolder> {
    public Activity activity;
    public ArrayList<SearchResponseModel> items;
    public SearchFragment fragment;

    public FirstCategoryAdapter(Activity activity, ArrayList<SearchResponseModel> items, SearchFragment fragment) {
        this.activity = activity;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public SearchListAdapter.OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchListAdapter.OptionHolder(LayoutInflater.from(activity).inflate(R.layout.row_search_option, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchListAdapter.OptionHolder holder, int position) {
        final SearchResponseModel item = items.get(position);
        holder.text.setText(item.getName());
        // The null check covers a search model that has no design ids yet; in that case no row
        // shows as selected.
        holder.text.setSelected(SearchFragment.searchModel2.getDesignIds() != null && SearchFragment.searchModel2.getDesignIds().contains(item.getId()));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No notify call follows the load, so the highlighted row changes only when this
                // list is bound again.
                fragment.loadFilteredResults(item.getId(), "", "", "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
