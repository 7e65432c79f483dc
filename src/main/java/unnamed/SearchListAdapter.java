package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.SearchModel;
import com.evrorix.forevermark.model.SearchResponseModel;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * A horizontal list of the options of one search parameter: the shape, colour, clarity, lab,
 * location, cut, polish, symmetry and fluorescence lists of the diamond form and the second to fourth
 * lists of the jewellery form. Tapping an option adds its id to, or removes it from, the list of
 * the current search model that the parameter type names; chosen options show selected.
 */
public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.OptionHolder> {
    public Activity activity;
    public ArrayList<SearchResponseModel> items;
    public String key;

    public SearchListAdapter(Activity activity, ArrayList<SearchResponseModel> items, String key) {
        this.activity = activity;
        this.items = items;
        this.key = key;
    }

    /** The ids chosen in this list, read from the search model at the time of the call. */
    public ArrayList<String> selection() {
        SearchModel diamond = SearchFragment.searchModel;
        SearchModel jewellery = SearchFragment.searchModel2;
        if (key.equals(AppConstants2.KEY_SHAPE)) return list(diamond.getShapes(), diamond::setShapes);
        if (key.equals(AppConstants2.KEY_COLOR)) return list(diamond.getColors(), diamond::setColors);
        if (key.equals(AppConstants2.KEY_CLARITY)) return list(diamond.getClarityGrades(), diamond::setClarityGrades);
        if (key.equals(AppConstants2.KEY_LAB)) return list(diamond.getLabs(), diamond::setLabs);
        if (key.equals(AppConstants2.KEY_LOCATION)) return list(diamond.getLocations(), diamond::setLocations);
        if (key.equals(AppConstants2.KEY_CUT)) return list(diamond.getCuts(), diamond::setCuts);
        if (key.equals(AppConstants2.KEY_POLISH)) return list(diamond.getPolishes(), diamond::setPolishes);
        if (key.equals(AppConstants2.KEY_SYMMETRY)) return list(diamond.getSymmetries(), diamond::setSymmetries);
        if (key.equals(AppConstants2.KEY_FLUORESCENCE)) return list(diamond.getFluorescences(), diamond::setFluorescences);
        if (key.equals(AppConstants2.SECOND_CATEGORY)) return list(jewellery.getGenders(), jewellery::setGenders);
        if (key.equals(AppConstants2.THIRD_CATEGORY)) return list(jewellery.getStyles(), jewellery::setStyles);
        if (key.equals(AppConstants2.FOURTH_CATEGORY)) return list(jewellery.getMetalColors(), jewellery::setMetalColors);
        return new ArrayList<>();
    }

    private static ArrayList<String> list(ArrayList<String> ids, Consumer<ArrayList<String>> set) {
        if (ids == null) {
            ids = new ArrayList<>();
            set.accept(ids);
        }
        return ids;
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(activity).inflate(R.layout.row_search_option, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        final SearchResponseModel item = items.get(position);
        holder.text.setText(item.getName());
        holder.text.setSelected(selection().contains(item.getId()));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> ids = selection();
                if (!ids.remove(item.getId())) ids.add(item.getId());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class OptionHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public OptionHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.txtOption);
        }
    }
}
