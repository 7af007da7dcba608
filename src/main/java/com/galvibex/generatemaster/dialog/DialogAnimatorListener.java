/*
 * Animates a price dialog's window away and then dismisses it. shrinkTowards runs four animations
 * together for 500 ms on the window's decor view. It registers a listener whose action chooses,
 * when the set ends, which dialog class the stored RootDialog is cast to before dismiss is called.
 */
package com.galvibex.generatemaster.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.galvibex.generatemaster.root.RootDialog;

public final class DialogAnimatorListener implements Animator.AnimatorListener {
    public final int action;
    public final RootDialog dialog;

    /**
     * The price dialogs' exit: the dialog flies towards (x, y), an offset from the screen centre
     * where it sits, while it shrinks, then this listener with action ends it.
     */
    public static void shrinkTowards(RootDialog dialog, float x, float y, int action) {
        View content = dialog.getWindow().getDecorView();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(content, "translationX", 0f, x),
                ObjectAnimator.ofFloat(content, "translationY", 0f, y),
                ObjectAnimator.ofFloat(content, "scaleX", 1f, 0f),
                ObjectAnimator.ofFloat(content, "scaleY", 1f, 0f));
        set.setDuration(500L);
        set.addListener(new DialogAnimatorListener(dialog, action));
        set.start();
    }

    public DialogAnimatorListener(RootDialog rootDialog, int action) {
        this.action = action;
        this.dialog = rootDialog;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Action 0 expects an OriginalPriceDialog and any other value expects a
        // RedPacketPriceDialog. The cast throws ClassCastException if the stored dialog is of
        // another class, so each caller must pair the action with the dialog it passes in.
        switch (this.action) {
            case 0:
                ((OriginalPriceDialog) this.dialog).dismiss();
                return;
            default:
                ((RedPacketPriceDialog) this.dialog).dismiss();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
