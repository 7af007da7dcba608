/*
 * Judges whether the soft keyboard is open on every global layout pass. It subtracts the bottom of
 * the window's visible frame from the root view's height and reports the result through a
 * two-argument callback as a flag and a height.
 */
package com.galvibex.generatemaster.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final Function2 onKeyboardEvent;

    public KeyboardLayoutListener(ConstraintLayout constraintLayout, Function2 callback) {
        this.rootView = constraintLayout;
        this.onKeyboardEvent = callback;
    }

    @Override
    public final void onGlobalLayout() {
        int n = SoulCompanionInfoActivity.DEFAULT_INT;
        View view = this.rootView;
        Intrinsics.checkNotNullParameter(view, "$rootView");
        Function2 onKeyboardEvent = this.onKeyboardEvent;
        Intrinsics.checkNotNullParameter(onKeyboardEvent, "$onKeyboardEvent");
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        n = view.getRootView().getHeight();
        // n2 is the height hidden below the visible frame. With a root height of 2000 and a
        // visible bottom of 1200, n2 is 800, which exceeds the 300 threshold, so the callback gets
        // (TRUE, 800).
        int n2 = n - rect.bottom;
        // treat the keyboard as shown when it covers more than 15% of the root view
        if ((double) n2 > (double) n * 0.15) {
            onKeyboardEvent.invoke(Boolean.TRUE, n2);
            return;
        }
        // Below the threshold the callback gets 0, not the small measured gap.
        onKeyboardEvent.invoke(Boolean.FALSE, 0);
    }
}
