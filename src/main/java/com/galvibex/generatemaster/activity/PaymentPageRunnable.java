/*
 * Runs one of two actions on PaymentPageActivity. Mode 0 shows loading and subscribes to the
 * product list request, with PaymentCallback mode 0 as the result handler and mode 1 as the error
 * handler. Any other mode calls cycleRadioSelection.
 */
package com.galvibex.generatemaster.activity;

import com.galvibex.generatemaster.httpnet.ApiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentPageRunnable implements Runnable {
    public final int mode;
    public final PaymentPageActivity activity;

    public PaymentPageRunnable(PaymentPageActivity activity, int n) {
        this.mode = n;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PaymentPageActivity paymentPageActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int n2 = PaymentPageActivity.defaultCount;
                Intrinsics.checkNotNullParameter(paymentPageActivity, "this$0");
                paymentPageActivity.showLoading();
                // showLoading runs before the request is subscribed, and both callbacks get the
                // same activity.
                ApiHelper.getInstance().getProductList().subscribe(new PaymentCallback(paymentPageActivity, 0), new PaymentCallback(paymentPageActivity, 1));
                return;
            }
            // Every mode other than 0, including negatives, lands here.
            default: {
                int n2 = PaymentPageActivity.defaultCount;
                Intrinsics.checkNotNullParameter(paymentPageActivity, "this$0");
                paymentPageActivity.cycleRadioSelection();
                return;
            }
        }
    }
}
