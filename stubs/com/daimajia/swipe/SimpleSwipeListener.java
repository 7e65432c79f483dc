/*
 * Stand-in for com.daimajia.swipe.SimpleSwipeListener, which no registry serves: a swipe listener
 * whose callbacks do nothing until a subclass overrides them.
 */
package com.daimajia.swipe;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

    @Override
    public void onOpen(SwipeLayout layout) {
    }
}
