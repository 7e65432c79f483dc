/*
 * Feeds a ViewPager with one plain ImageView per media item. The view is created in
 * instantiateItem, removed in destroyItem and used as its own page key, which isViewFromObject
 * checks by identity.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;

import java.util.ArrayList;

/**
 * One page per available media of a stone (image, video, certificate; each item holds only its
 * own URL). Image and non-PDF certificate pages load the file; the others show the placeholder.
 */
public class ImagePagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<CategoryModel> list;

    public ImagePagerAdapter(Context context, ArrayList<CategoryModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        CategoryModel media = list.get(position);
        // The image URL wins, and the certificate URL is used only when the image URL is null.
        // Example: an item holding only a certificate link ending in ".pdf" gets the placeholder.
        String url = media.getImage_File_Name() != null ? media.getImage_File_Name() : media.getCertificate_File_Name();
        // The whole URL is upper-cased first, so "pdf" anywhere in it, in any case, counts as a
        // PDF.
        if (url != null && !url.toUpperCase().contains("PDF")) {
            Glide.with(context).load(url).error(R.drawable.icn_no_diamond).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.icn_no_diamond);
        }
        // The page is added to the container before it is returned, as PagerAdapter requires.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
