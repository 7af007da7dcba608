package com.galvibex.generatemaster.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Posted by OriginalPriceDialog.show: the dialog flies towards its offsetX/offsetY point while it
 * shrinks, then DialogAnimatorListener (action 0) dismisses it, as the red-packet dialog does with
 * its startX/startY.
 */
public final class OriginalPriceShrinkRunnable implements Runnable {
    public final OriginalPriceDialog dialog;

    public OriginalPriceShrinkRunnable(OriginalPriceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        OriginalPriceDialog dialog = this.dialog;
        View content = dialog.getWindow().getDecorView();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(content, "translationX", 0f, dialog.offsetX),
                ObjectAnimator.ofFloat(content, "translationY", 0f, dialog.offsetY),
                ObjectAnimator.ofFloat(content, "scaleX", 1f, 0f),
                ObjectAnimator.ofFloat(content, "scaleY", 1f, 0f));
        set.setDuration(500L);
        set.addListener(new DialogAnimatorListener(dialog, 0));
        set.start();
    }
}
