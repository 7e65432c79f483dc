/*
 * Stand-in for com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl, which no registry
 * serves: it finds each bound row's SwipeLayout and keeps the position it shows.
 */
package unnamed;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;

import java.util.HashMap;
import java.util.Map;

public class SwipeItemManager {

    private final SwipeAdapterBase<?> adapter;
    private final Map<SwipeLayout, Integer> boundPositions = new HashMap<>();

    public SwipeItemManager(SwipeAdapterBase<?> adapter) {
        this.adapter = adapter;
    }

    public void bindItem(View itemView, int position) {
        int resId = adapter.getSwipeLayoutResourceId(position);
        SwipeLayout swipeLayout = itemView.findViewById(resId);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        boundPositions.put(swipeLayout, position);
    }
}
