package com.evrorix.forevermark.Extra;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that closes, as back does, when the user swipes from left to right across it.
 */
public class SwipeBackPressActivity extends AppCompatActivity {
    public GestureDetector swipeDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                if (start == null || end == null) return false;
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                // A mostly horizontal fling to the right, over a fifth of the screen width.
                if (dx > getResources().getDisplayMetrics().widthPixels / 5f && Math.abs(dx) > 2 * Math.abs(dy)) {
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (swipeDetector != null && swipeDetector.onTouchEvent(event)) return true;
        return super.dispatchTouchEvent(event);
    }
}
