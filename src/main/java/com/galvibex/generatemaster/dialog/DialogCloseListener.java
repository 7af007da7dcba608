/*
 * Click handler for HotVideoDialog. Kind 0 only dismisses; every other kind dismisses and then
 * runs the dialog's onConfirm callback when one is set.
 */
package com.galvibex.generatemaster.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCloseListener implements View.OnClickListener {
    public final int kind;
    public final HotVideoDialog dialog;

    public DialogCloseListener(HotVideoDialog dialog, int kind) { this.kind = kind;
    this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;

            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Dismiss comes before the callback, so onConfirm runs after the dialog has been
                // told to close. When onConfirm is null, this branch behaves the same as kind 0.
                dialog.dismiss();
                Function0 dialogCallback = dialog.onConfirm;
                if (dialogCallback != null) {
                    dialogCallback.invoke();
                }
                return;
        }
    }
}
