/*
 * Turns a tap into an AiDrawingTipsDialog action by index; index 0 only closes the dialog.
 */
package com.galvibex.generatemaster.dialog;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final AiDrawingTipsDialog dialog;
    public final int index;

    public DialogDismissClickListener(AiDrawingTipsDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            dialog.dismiss();
        } else {
            // Other indices close the dialog first and then run its callback, which is skipped
            // when it is null.
            dialog.dismiss();
            if (dialog.callback != null) {
                dialog.callback.invoke();
            }
        }
    }
}
