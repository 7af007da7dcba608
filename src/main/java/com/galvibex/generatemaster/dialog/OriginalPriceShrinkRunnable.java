package com.galvibex.generatemaster.dialog;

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
        DialogAnimatorListener.shrinkTowards(dialog, dialog.offsetX, dialog.offsetY, 0);
    }
}
