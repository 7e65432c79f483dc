/*
 * Stand-in for com.daimajia.swipe.SimpleSwipeListener, which no registry serves: a swipe listener
 * whose callbacks do nothing until a subclass overrides them.
 */
package unnamed;

import com.daimajia.swipe.SwipeLayout;

public class SwipeListenerAdapter implements SwipeLayout.SwipeListener {

    @Override
    public void onOpen(SwipeLayout layout) {
        onSwipeOpen(layout);
    }

    public void onSwipeOpen(SwipeLayout layout) {
    }
}
