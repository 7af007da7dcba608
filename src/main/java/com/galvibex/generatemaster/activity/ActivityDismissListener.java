/*
 * Clears an activity's reference to a dialog once that dialog is dismissed, with kind choosing the
 * activity type and the field. Kinds 0 and 1 expect a MainActivity and clear deleteDialog or
 * loadingDialog. Any other kind expects a PaymentPageActivity and clears detentionDialog.
 */
package com.galvibex.generatemaster.activity;

import android.content.DialogInterface;

import com.galvibex.generatemaster.root.RootActivity;

public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Selects the branch in onDismiss and must match the runtime type of activity, or the cast
     * there throws ClassCastException.
     */
    public final int kind;
    public final RootActivity activity;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.activity;
                int i2 = MainActivity.DEFAULT_TAB;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.deleteDialog = null;
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.activity;
                int i3 = MainActivity.DEFAULT_TAB;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.loadingDialog = null;
                return;
            }
            default: {
                PaymentPageActivity paymentPageActivity = (PaymentPageActivity) this.activity;
                int i4 = PaymentPageActivity.defaultCount;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentPageActivity, "this$0");
                paymentPageActivity.detentionDialog = null;
                return;
            }
        }
    }

    /**
     * Takes the activity first and kind second, and nothing checks that the two agree.
     */
    public ActivityDismissListener(RootActivity rootActivity, int i2) {
        this.kind = i2;
        this.activity = rootActivity;
    }
}
