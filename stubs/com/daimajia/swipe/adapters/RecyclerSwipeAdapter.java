/*
 * Stand-in for com.daimajia.swipe.adapters.RecyclerSwipeAdapter, which no registry serves: a list
 * adapter whose rows hold a SwipeLayout under the id that getSwipeLayoutResourceId gives.
 */
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getSwipeLayoutResourceId(int position);
}
