package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;

import java.util.ArrayList;

/**
 * The jewellery home list of the search screen: one row per design section of the home data, with
 * its picture and title.
 */
public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.HomeHolder> {
    public Activity activity;
    public ArrayList<CategoryModel> items;

    public OptionAdapter(Activity activity, ArrayList<CategoryModel> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public HomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeHolder(LayoutInflater.from(activity).inflate(R.layout.row_home_data, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeHolder holder, int position) {
        CategoryModel item = items.get(position);
        holder.title.setText(item.getTitle());
        Glide.with(activity).load(item.getImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HomeHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public HomeHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgHomeData);
            title = itemView.findViewById(R.id.txtHomeData);
        }
    }
}
