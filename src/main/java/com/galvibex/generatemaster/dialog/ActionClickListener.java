/*
 * Click handler for DeleteEulaDialog buttons, picked by the action number given at construction.
 * Both branches dismiss the dialog first and then run an optional callback taken from it. Action 0
 * runs whatever owner.extra holds, and every other action runs owner.onConfirm.
 */
package com.galvibex.generatemaster.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final DeleteEulaDialog owner;
    public final int action;

    public ActionClickListener(DeleteEulaDialog owner, int action) { this.action = action; this.owner = owner;}

    @Override
    public final void onClick(View view) {
        // Dismissing before the callback means a callback that opens another dialog does so after
        // this one is gone. When the callback is null, the branch only dismisses.
        switch (action) {
            case 0:
                int i = DeleteEulaDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                owner.dismiss();
                // extra must be null or a Function0, otherwise this cast throws
                // ClassCastException.
                Function0 second = (Function0) owner.extra;
                if (second != null) {
                    second.invoke();
                }
                return;
            default:
                int i2 = DeleteEulaDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                owner.dismiss();
                Function0 second2 = owner.onConfirm;
                if (second2 != null) {
                    second2.invoke();
                }
                return;
        }
    }



}
