/*
 * Stand-in for com.daimajia.swipe.SwipeLayout (AndroidSwipeLayout), which no registry serves:
 * a row whose last child is the surface and whose other children are the buttons that a swipe
 * uncovers, laid out under the surface at its height. Only the members that the app calls are
 * here; the app turns swiping off on every row, so the stand-in keeps no swipe state and draws
 * no drag.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public enum DragEdge { Left, Top, Right, Bottom }

    public interface SwipeListener {
        void onOpen(SwipeLayout layout);
    }

    private DragEdge currentDragEdge = DragEdge.Right;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The row is as tall as its surface; the buttons under it take the surface's height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View surface = getChildAt(getChildCount() - 1);
        measureChild(surface, widthMeasureSpec, heightMeasureSpec);
        int surfaceHeight = MeasureSpec.makeMeasureSpec(surface.getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount() - 1; i++) {
            measureChild(getChildAt(i), widthMeasureSpec, surfaceHeight);
        }
        setMeasuredDimension(resolveSize(surface.getMeasuredWidth(), widthMeasureSpec), surface.getMeasuredHeight());
    }

    /** Ties a bottom view to an edge: a swipe from that edge would uncover it. */
    public void addDrag(DragEdge edge, View bottomView) {
    }

    public void addSwipeListener(SwipeListener listener) {
    }

    public void setSwipeEnabled(boolean enabled) {
    }

    public void setRightSwipeEnabled(boolean enabled) {
    }

    public DragEdge getDragEdge() {
        return currentDragEdge;
    }

    /** Covers the bottom views again with the surface; nothing is uncovered while swiping is off. */
    public void close(boolean smooth) {
    }
}
