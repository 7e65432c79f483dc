/*
 * Runs when the user confirms the wishlist dialog that AddWishlistListener opened. It shows a wait
 * message, closes the row's swipe layout, and hands the prepared request, the row position and the
 * shared category list to a task chosen by the row's wishlist flag.
 */
package unnamed;

import android.view.View;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.RequestModel;

public class AddWishlistConfirmListener implements View.OnClickListener {
    public final AddWishlistListener outer;
    public final RequestModel request;

    public AddWishlistConfirmListener(AddWishlistListener outer, RequestModel request) {
        this.outer = outer;
        this.request = request;
    }

    @Override
    public void onClick(View v) {
        AppUtils.showLoading(this.outer.adapter.activity, this.outer.adapter.activity.getResources().getString(R.string.waitmsg));
        this.outer.adapter.closeSwipeLayout(DiamondResultAdapter.DiamondViewHolder.getSwipeLayout(this.outer.holder));
        // A "1" flag goes to SearchRequestTask, the same pairing the row's own wishlist button
        // uses; any other value goes to DiamondRequestTask with the adapter's navigation type. The
        // flag must be non-null, since equals is called on it.
        if (this.outer.category.getIs_Wishlist().equals("1")) {
            new SearchRequestTask(this.outer.adapter.activity, this.request, this.outer.position, DiamondResultAdapter.categories, "result", null);
        } else {
            new DiamondRequestTask(this.outer.adapter.activity, this.request, this.outer.position, DiamondResultAdapter.categories, "result", this.outer.adapter.navigationType, null);
        }
    }
}
