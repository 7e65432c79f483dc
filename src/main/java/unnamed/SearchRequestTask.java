/*
 * Removes the request's stock id from the wishlist by handing StockRequestTask the
 * wishlist-removal operation. The superclass constructor sends the call, so building this object
 * is enough.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.RequestModel;

import java.util.ArrayList;

/**
 * Removes the diamond from the user's wishlist. See StockRequestTask.
 */
public class SearchRequestTask extends StockRequestTask {

    public SearchRequestTask(Activity activity, RequestModel request, int position, ArrayList<CategoryModel> list, String source, Fragment fragment) {
        super(activity, request, position, list, source, fragment, AppConstants2.METHOD_WISHLIST_REMOVE);
    }
}
