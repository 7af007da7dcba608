/*
 * Handles taps on the delete-confirmation layout of a DeleteEulaDialog: index 0 (close icon) and 1
 * (quBtn) only dismiss, and index 2 (queBtn) confirms.
 */
package com.galvibex.generatemaster.dialog;

import android.view.View;

public final class DeleteDialogClickListener implements View.OnClickListener {

    public final DeleteEulaDialog dialog;
    public final int index;

    public DeleteDialogClickListener(DeleteEulaDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            dialog.dismiss();
        } else if (index == 1) {
            dialog.dismiss();
        } else {
            // Any index above 1 dismisses before running onConfirm, so the callback runs with the
            // dialog already closed; without onConfirm the tap just closes it.
            dialog.dismiss();
            if (dialog.onConfirm != null) {
                dialog.onConfirm.invoke();
            }
        }
    }
}
