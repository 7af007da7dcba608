/*
 * Adjusts AppBarLayout flings in a CoordinatorLayout so that their sign agrees with the last
 * pre-scroll direction. onNestedPreScroll records the direction before passing the event on, and
 * onNestedFling reads it.
 */
package com.galvibex.generatemaster.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Tracks the last direction seen by onNestedPreScroll and uses it to adjust the fling velocity in
 * onNestedFling.
 */
public class FlingBehavior extends AppBarLayout.Behavior {

    /**
     * Set on every pre-scroll; false until the first one.
     */
    public boolean scrollingDown;

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float horizontalVelocity, float velocityX, boolean consumed) {
        final float velocityY;
        // The fifth argument is the vertical velocity. When its sign disagrees with the recorded
        // direction it is negated: 1200 after a non-positive dy becomes -1200, and -800 after a
        // positive dy becomes 800.
        if ((velocityX > 0 && !scrollingDown) || (velocityX < 0 && scrollingDown)) {
            velocityY = velocityX * -1;
        } else {
            velocityY = velocityX;
        }

        if ((target instanceof RecyclerView) && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            recyclerView.getChildAdapterPosition(firstChild);
        }
        // The possibly flipped velocity replaces the original when the base class handles the
        // fling.
        return super.onNestedFling(coordinatorLayout, child, target, horizontalVelocity, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        // Any positive dy counts as scrolling down. Zero and negative values count as not
        // scrolling down.
        scrollingDown = dy > 0;
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
    }
}
