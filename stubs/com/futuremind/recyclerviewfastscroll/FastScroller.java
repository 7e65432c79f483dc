/*
 * Stand-in for com.futuremind.recyclerviewfastscroll.FastScroller, which no registry serves:
 * a track with a handle that follows a list's scroll position. Only the members that the app's
 * FastScrollListener calls are here.
 */
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FastScroller extends FrameLayout {

    private final View handle;
    private final ViewProvider viewProvider = new ViewProvider();

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        handle = new View(context);
        handle.setBackgroundColor(0xFF888888);
        addView(handle, new LayoutParams(24, 48));
    }

    public ViewProvider getViewProvider() {
        return viewProvider;
    }

    /** Whether the handle should follow the list: it is shown and not being dragged. */
    public boolean shouldUpdateHandlePosition() {
        return handle.getVisibility() == VISIBLE && !handle.isPressed();
    }

    /** Whether the scroller runs vertically: this track always does. */
    public boolean isVertical() {
        return true;
    }

    /** Moves the handle to the given share (0 to 1) of the track. */
    public void setScrollerPosition(float relativePos) {
        handle.setY(Math.max(0, relativePos * (getHeight() - handle.getHeight())));
    }

    /** Shows the handle while the list scrolls and hides it when the list comes to rest. */
    public class ViewProvider {
        /** The list came to rest. */
        public void onScrollFinished() {
            handle.setVisibility(INVISIBLE);
        }

        /** The list started to scroll. */
        public void onScrollStarted() {
            handle.setVisibility(VISIBLE);
        }
    }
}
