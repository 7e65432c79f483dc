/*
 * Stand-in for com.daimajia.swipe.adapters.RecyclerSwipeAdapter, which no registry serves: a list
 * adapter whose rows hold a SwipeLayout under the id that getSwipeLayoutResourceId gives.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeAdapterBase<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getSwipeLayoutResourceId(int position);
}
