/*
 * Negative-button handler for the wishlist dialog: it closes the row's swipe through the adapter,
 * which also dismisses the dialog and re-arms the automatic click.
 */
package unnamed;

import android.view.View;

public class AddWishlistDismissListener implements View.OnClickListener {
    public final AddWishlistListener outer;

    public AddWishlistDismissListener(AddWishlistListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        this.outer.adapter.closeSwipeLayout(DiamondResultAdapter.DiamondViewHolder.getSwipeLayout(this.outer.holder));
    }
}
