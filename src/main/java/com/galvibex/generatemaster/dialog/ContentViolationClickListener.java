/*
 * Closes a ContentViolationDialog on a tap; the dialog builds one instance with index 0 for its
 * close icon and one with index 1 for its confirm button.
 */
package com.galvibex.generatemaster.dialog;

import android.view.View;

public final class ContentViolationClickListener implements View.OnClickListener {

    public final ContentViolationDialog dialog;
    public final int index;

    public ContentViolationClickListener(ContentViolationDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Both branches only dismiss, so close and confirm act the same.
        if (index == 0) {
            dialog.dismiss();
        } else {
            dialog.dismiss();
        }
    }
}
