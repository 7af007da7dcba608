/*
 * Routes taps from a RefusePermissionDialog: the dialog binds index 0 to tvCancel, which only
 * closes it, and index 1 to tvSure, which confirms.
 */
package com.galvibex.generatemaster.dialog;

import android.view.View;

public final class RefusePermissionClickListener implements View.OnClickListener {

    public final RefusePermissionDialog dialog;
    public final int index;

    public RefusePermissionClickListener(RefusePermissionDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            dialog.dismiss();
        } else {
            // Closes before running onConfirm; a null onConfirm makes confirm behave like cancel.
            dialog.dismiss();
            if (dialog.onConfirm != null) {
                dialog.onConfirm.invoke();
            }
        }
    }
}
