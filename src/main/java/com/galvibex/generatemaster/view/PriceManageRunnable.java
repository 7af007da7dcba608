/*
 * A Runnable the price view posts to run a delayed step chosen by action code. Code 0 delegates to
 * PriceManageView.runSetPagePrice. Any other code builds a RedPacketPriceDialog and stores it in
 * the view's redPacketPriceDialog. It sets the dialog's start point from the view's saved location
 * and shows it. It then attaches a code-1 PriceDialogDismissListener, so dismissing the dialog
 * starts the rolling-price step.
 */
package com.galvibex.generatemaster.view;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.dialog.RedPacketPriceDialog;

/**
 * Description：价格视图的延时任务
 */
public final class PriceManageRunnable implements Runnable {

    public final int action;
    public final PriceManageView priceView;

    /**
     * Action 0 delegates to PriceManageView.runSetPagePrice. Any other value opens the red-packet dialog.
     */
    public PriceManageRunnable(PriceManageView priceManageView, int i) {
        this.action = i;
        this.priceView = priceManageView;
    }

    @Override
    public final void run() {
        int i = this.action;
        PriceManageView priceManageView = this.priceView;
        switch (i) {
            case 0:
                PriceManageView.runSetPagePrice(priceManageView);
                return;
            default:
                int animKind = PriceAnimatorListener.ANIM_KIND_DEFAULT;
                Context context = priceManageView.getContext();
                RedPacketPriceDialog redPacketPriceDialog = new RedPacketPriceDialog(context);
                priceManageView.redPacketPriceDialog = redPacketPriceDialog;
                // viewLocationXY holds an x, y pair in pixels. For example, with the view at (100,
                // 400), dp_50 resolving to 150 px and dp_60 to 180 px, the start point becomes
                // (250, 580).
                int[] location = priceManageView.viewLocationXY;
                float f = location[0];
                Context context2 = priceManageView.getContext();
                // getDimensionPixelSize returns whole pixels, so only the view location can carry
                // into the float sum.
                float dimensionPixelSize = f + new ContextWrapper(context2).getResources().getDimensionPixelSize(R.dimen.dp_50);
                int[] location2 = priceManageView.viewLocationXY;
                float f2 = location2[1];
                Context context3 = priceManageView.getContext();
                float dimensionPixelSize2 = f2 + new ContextWrapper(context3).getResources().getDimensionPixelSize(R.dimen.dp_60);
                // 弹窗起点：视图位置偏移 dp_50 / dp_60
                redPacketPriceDialog.startX = dimensionPixelSize;
                redPacketPriceDialog.startY = dimensionPixelSize2;
                RedPacketPriceDialog redPacketPriceDialog2 = priceManageView.redPacketPriceDialog;
                if (redPacketPriceDialog2 != null) {
                    redPacketPriceDialog2.show();
                }
                Dialog dialog = priceManageView.redPacketPriceDialog;
                // The dismiss listener is attached after show(); it still fires when this dialog
                // is later dismissed.
                dialog.setOnDismissListener(new PriceDialogDismissListener(priceManageView, 1));
                return;
        }
    }
}
