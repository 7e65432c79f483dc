/*
 * Wishlist-add variant of StockRequestTask: it only fixes the server method to
 * AppConstants2.METHOD_WISHLIST_ADD, and the request, position, list, source and fragment go
 * unchanged to the parent.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.RequestModel;

import java.util.ArrayList;

/**
 * Adds the diamond to the user's wishlist. See StockRequestTask.
 */
public class DiamondRequestTask extends StockRequestTask {

    public DiamondRequestTask(Activity activity, RequestModel request, int position, ArrayList<CategoryModel> list, String source, String navigationType, Fragment fragment) {
        super(activity, request, position, list, source, fragment, AppConstants2.METHOD_WISHLIST_ADD);
    }
}
