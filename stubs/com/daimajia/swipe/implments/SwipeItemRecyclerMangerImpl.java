/*
 * Stand-in for com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl, which no registry
 * serves: it finds each bound row's SwipeLayout, which a row must hold.
 */
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

public class SwipeItemRecyclerMangerImpl {

    private final RecyclerSwipeAdapter<?> adapter;

    public SwipeItemRecyclerMangerImpl(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void bindItem(View itemView, int position) {
        SwipeLayout swipeLayout = itemView.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
    }
}
