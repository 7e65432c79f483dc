/*
 * Binds each CategoryModel to a row_jewellery_result card. The list passed in is kept by reference
 * and grows in place. addItems appends a page and announces only the new range, so cards already
 * on screen are not rebound.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;

import java.util.ArrayList;

/**
 * The grid of jewellery results: picture, style number, metal and amount of each item. Later pages
 * are appended with addItems.
 */
public class JewelleryResultAdapter extends RecyclerView.Adapter<JewelleryResultAdapter.ViewHolder> {
    public Activity activity;
    public ArrayList<CategoryModel> items;
    public String viewType;

    /** The result screen passes RESULT_VIEW_TYPE and no fragment. */
    public JewelleryResultAdapter(Activity activity, ArrayList<CategoryModel> items, String viewType, Fragment fragment) {
        this.activity = activity;
        this.items = items;
        this.viewType = viewType;
    }

    public void addItems(ArrayList<CategoryModel> list) {
        // The old size is the first new position. Example: with 20 cards shown, a page of 10
        // announces 10 insertions starting at position 20.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_jewellery_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryModel item = items.get(position);
        holder.styleNo.setText(item.Style_No);
        // A space is added only after a present karat. Example: "18K" and "White" give "18K
        // White", and a lone "White" gives "White".
        holder.metal.setText((AppUtils.isNullOrEmpty(item.Metal_KT) ? "" : item.Metal_KT + " ")
                + (AppUtils.isNullOrEmpty(item.Metal_Color) ? "" : item.Metal_Color));
        // An empty amount leaves the field blank rather than showing a bare "$ ". Every field is
        // set on each bind, so a recycled card keeps no old values.
        holder.amount.setText(AppUtils.isNullOrEmpty(item.getAmount()) ? "" : "$ " + item.getAmount());
        // The placeholder shows while the picture loads. Glide.with(activity) ties the request to
        // the activity's lifecycle.
        Glide.with(activity).load(item.getMain_Image()).placeholder(R.drawable.icn_jewellery_placeholder).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the card's four views once per inflated card, so rebinding a recycled card skips
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView styleNo, metal, amount;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgJewellery);
            styleNo = view.findViewById(R.id.txtStyleNo);
            metal = view.findViewById(R.id.txtMetal);
            amount = view.findViewById(R.id.txtAmount);
        }
    }
}
