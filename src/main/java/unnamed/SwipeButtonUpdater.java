/*
 * Runs shortly after a row's swipe opens. When the adapter allows it and the swipe opened toward
 * the right edge, it refreshes the right button's label from the row at the adapter's
 * swipedPosition. It then clicks that button itself and turns off swipeEnabled until
 * closeSwipeLayout turns it back on.
 */
package unnamed;

import com.daimajia.swipe.SwipeLayout;
import com.evrorix.forevermark.R;

public class SwipeButtonUpdater implements Runnable {
    public final SwipeOpenListener outer;
    public final SwipeLayout layout;

    public SwipeButtonUpdater(SwipeOpenListener outer, SwipeLayout layout) {
        this.outer = outer;
        this.layout = layout;
    }

    @Override
    public void run() {
        // The drag edge is compared by its enum name, so only SwipeLayout.DragEdge.Right passes.
        if (this.outer.adapter.swipeEnabled && this.layout.getDragEdge().toString().equals("Right")) {
            if (this.outer.adapter.navigationType.equals(AppConstants2.diamondListKey)) {
                this.outer.adapter.setSwipeButton(DiamondResultAdapter.DiamondViewHolder.getRightButtonLayout(this.outer.holder), R.drawable.icn_send_enquiry, DiamondResultAdapter.categories.get(this.outer.adapter.swipedPosition).getIs_Enqurylist() != null && DiamondResultAdapter.categories.get(this.outer.adapter.swipedPosition).getIs_Enqurylist().equals("1") ? "Cancel enquiry" : this.outer.adapter.activity.getResources().getString(R.string.send_enquiry));
            } else if (this.outer.adapter.navigationType.equals(AppConstants2.enquiryKey)) {
                this.outer.adapter.setSwipeButton(DiamondResultAdapter.DiamondViewHolder.getRightButtonLayout(this.outer.holder), R.drawable.icn_send_enquiry, DiamondResultAdapter.categories.get(this.outer.adapter.swipedPosition).getIs_Wishlist() != null && DiamondResultAdapter.categories.get(this.outer.adapter.swipedPosition).getIs_Wishlist().equals("1") ? "Remove Wishlist" : "Add Wishlist");
            }
            // performClick runs whichever listener onBindViewHolder set for this mode,
            // SendEnquiryListener or AddWishlistListener, so opening the swipe acts like tapping
            // the button.
            DiamondResultAdapter.DiamondViewHolder.getRightButtonLayout(this.outer.holder).performClick();
            this.outer.adapter.swipeEnabled = false;
        }
    }
}
