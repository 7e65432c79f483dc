/*
 * Stand-in for com.daimajia.swipe.SwipeLayout (AndroidSwipeLayout), which no registry serves:
 * a row whose last child is the surface and whose other children are the buttons that a swipe
 * uncovers, one per edge. Only the members that the app calls are here; the app turns swiping
 * off on every row, so the stand-in keeps the state and draws no drag.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class SwipeLayout extends FrameLayout {

    public enum DragEdge { Left, Top, Right, Bottom }

    public interface SwipeListener {
        void onOpen(SwipeLayout layout);
    }

    private final Map<DragEdge, View> dragEdges = new EnumMap<>(DragEdge.class);
    private final List<SwipeListener> listeners = new ArrayList<>();
    private DragEdge currentDragEdge = DragEdge.Right;
    private boolean swipeEnabled = true;
    private boolean rightSwipeEnabled = true;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ties a bottom view to an edge: a swipe from that edge uncovers it. */
    public void addDrag(DragEdge edge, View bottomView) {
        dragEdges.put(edge, bottomView);
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
    }

    public DragEdge getDragEdge() {
        return currentDragEdge;
    }

    /** Covers the bottom views again with the surface; nothing is uncovered while swiping is off. */
    public void close(boolean smooth) {
    }
}
