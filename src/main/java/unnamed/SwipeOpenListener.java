/*
 * Records in the adapter's swipedPosition which row's swipe opened, then posts a
 * SwipeButtonUpdater to the current thread's looper with a five-millisecond delay, so the update
 * runs after the open callback has returned.
 */
package unnamed;

import android.os.Handler;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

public class SwipeOpenListener extends SimpleSwipeListener {
    public final DiamondResultAdapter adapter;

    public final int position;
    public final DiamondResultAdapter.DiamondViewHolder holder;

    public SwipeOpenListener(DiamondResultAdapter adapter, int position, DiamondResultAdapter.DiamondViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onOpen(SwipeLayout layout) {
        this.adapter.swipedPosition = this.position;
        new Handler().postDelayed(new SwipeButtonUpdater(this, layout), 5L);
    }
}
