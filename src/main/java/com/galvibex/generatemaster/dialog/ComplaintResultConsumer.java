/*
 * Rx Consumer pair for the complaint request sent by FeedbackButtonListener. Kind 0 is the success
 * consumer and receives a String; any other kind is the error consumer and receives a Throwable.
 * Each path shows a toast through the dialog's context, and skips it when getContext() returns
 * null.
 */
package com.galvibex.generatemaster.dialog;

import android.content.Context;

import com.galvibex.generatemaster.utils.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class ComplaintResultConsumer implements Consumer {
    public final int kind;
    public final FeedbackDialog dialog;

    public ComplaintResultConsumer(FeedbackDialog dialog, int kind) { this.kind = kind;
    this.dialog = dialog;
    }


    @Override
    public final void accept(Object obj) {
        Context context;
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if a kind-0 consumer is given anything other
                // than a String.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                context = dialog.getContext();
                if (context != null) {
                    CommonUtilsKt.showCustomToast(context, "举报成功");
                }
                return;
            default:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                context = dialog.getContext();
                if (context != null) {
                    CommonUtilsKt.showCustomToast(context, "举报失败");
                }
                return;
        }
    }
}
