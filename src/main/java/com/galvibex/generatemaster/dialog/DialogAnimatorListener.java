package com.galvibex.generatemaster.dialog;

import android.animation.Animator;

import com.galvibex.generatemaster.root.RootDialog;

public final class DialogAnimatorListener implements Animator.AnimatorListener {
    public final int action;
    public final RootDialog dialog;

    public DialogAnimatorListener(RootDialog rootDialog, int action) {
        this.action = action;
        this.dialog = rootDialog;
    }

    /**
     * Android still calls onAnimationEnd after a cancel, so a cancelled animation also dismisses
     * the dialog.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Action 0 requires an OriginalPriceDialog and any other value a RedPacketPriceDialog; a
        // mismatched dialog fails with ClassCastException when the animation ends.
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
