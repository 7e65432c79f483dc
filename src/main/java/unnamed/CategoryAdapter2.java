/*
 * Binds each CategoryModel to a grid row with its title and a Glide-loaded image, and turns a tap
 * into a jump to MainActivity's search screen. openFilterForm is the shared static step. It sets
 * AppConstants2.jewelleryFromIntent, then starts MainActivity with the fixed navigation extras
 * plus whichever of the collection, designer, year and member ids are given.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evrorix.forevermark.R;
import com.evrorix.forevermark.activity.MainActivity;
import com.evrorix.forevermark.model.CategoryModel;

import java.util.ArrayList;

/**
 * The category grid of a design section. Tapping a category opens the jewellery filter form with it.
 */
public class CategoryAdapter2 extends RecyclerView.Adapter<CategoryAdapter2.CategoryViewHolder> {
    public Activity activity;
    public ArrayList<CategoryModel> categories;
    /**
     * designId goes into the intent of every tap; subDesignId is kept on the adapter.
     */
    public String designId, subDesignId;

    /**
     * Holds the image and title views found once per inflated row, so binding does not look them
     * up again.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;

        public CategoryViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgCategory);
            name = view.findViewById(R.id.txtCategoryName);
        }
    }

    public CategoryAdapter2(Activity activity, ArrayList<CategoryModel> categories, String designId, String subDesignId) {
        this.activity = activity;
        this.categories = categories;
        this.designId = designId;
        this.subDesignId = subDesignId;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent to get its layout params but is not attached, because
        // RecyclerView attaches it itself.
        return new CategoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_design_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        final CategoryModel category = categories.get(position);
        holder.name.setText(category.getTitle());
        Glide.with(activity).load(category.getImage()).placeholder(R.drawable.ic_no_img_found).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap always passes null for designer and year, so at most DESIGN_ID,
                // COLLECTION_ID and MEMBER_ID reach the intent from here.
                openFilterForm(activity, designId, category.getCollection_Id(), null, null, category.getMember_Id());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so changes to it need a notify call on the adapter before
        // they show.
        return categories.size();
    }

    /**
     * Opens the search screen on its jewellery filter form, preset with the chosen section entry.
     */
    public static void openFilterForm(Activity activity, String designId, String collectionId, String designerName, String year, String memberId) {
        // The flag is a static field shared with other screens and is set before the activity
        // starts; nothing here clears it.
        AppConstants2.jewelleryFromIntent = true;
        Intent intent = new Intent(activity, MainActivity.class)
                .putExtra("NavigationType", NavigationType.SEARCH)
                .putExtra("NavigationBtnType", NavigationBtnType.NAV_BACK)
                .putExtra("DESIGN_ID", designId);
        // Each optional id is put only when it is non-null, so the receiver sees a missing extra.
        // For example, collectionId "7" with the rest null adds only COLLECTION_ID beside the
        // three fixed extras.
        if (collectionId != null) intent.putExtra("COLLECTION_ID", collectionId);
        if (designerName != null) intent.putExtra("DESIGNER_NAME", designerName);
        if (year != null) intent.putExtra("TRENDS_YEAR", year);
        if (memberId != null) intent.putExtra("MEMBER_ID", memberId);
        activity.startActivity(intent);
    }
}
