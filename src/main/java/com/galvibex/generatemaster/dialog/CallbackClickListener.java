/*
 * Turns a tap into a RequestPermissionDialog action, chosen by the index it was built with.
 */
package com.galvibex.generatemaster.dialog;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {

    public final RequestPermissionDialog dialog;
    public final int index;

    public CallbackClickListener(RequestPermissionDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            dialog.dismiss();
        } else {
            // Every index other than 0 closes the dialog first and then runs confirmCallback; a
            // null callback means the tap only closes it.
            dialog.dismiss();
            if (dialog.confirmCallback != null) {
                dialog.confirmCallback.invoke();
            }
        }
    }
}
