package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.SubCategoryModel;

import java.util.ArrayList;

/**
 * The collection strip of the jewellery form: tapping a collection adds its id to, or removes it
 * from, searchModel2's collection ids. The designer, year, manufacturer and manufacturer
 * collection strips work the same way on their own id and list.
 */
public class CollectionAdapter extends RecyclerView.Adapter<SearchListAdapter.OptionHolder> {
    public Activity activity;
    public ArrayList<SubCategoryModel> items;
    public SearchFragment fragment;

    public CollectionAdapter(Activity activity, ArrayList<SubCategoryModel> items, SearchFragment fragment) {
        this.activity = activity;
        this.items = items;
        this.fragment = fragment;
    }

    public String id(SubCategoryModel item) {
        return item.Collection_Id;
    }

    public String label(SubCategoryModel item) {
        return item.Collection_Name;
    }

    /** The chosen ids, created in searchModel2 when missing. */
    public ArrayList<String> selection() {
        if (SearchFragment.searchModel2.getCollectionIds() == null) SearchFragment.searchModel2.setCollectionIds(new ArrayList<>());
        return SearchFragment.searchModel2.getCollectionIds();
    }

    @Override
    public SearchListAdapter.OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchListAdapter.OptionHolder(LayoutInflater.from(activity).inflate(R.layout.row_search_option, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchListAdapter.OptionHolder holder, int position) {
        final SubCategoryModel item = items.get(position);
        holder.text.setText(label(item));
        holder.text.setSelected(selection().contains(id(item)));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> ids = selection();
                if (!ids.remove(id(item))) ids.add(id(item));
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
