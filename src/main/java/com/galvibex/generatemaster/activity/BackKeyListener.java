/*
 * Dialog key listener that swallows the release of the back key and lets every other key event
 * through, the same way for every kind.
 */
package com.galvibex.generatemaster.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i2, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                int i3 = MainActivity.DEFAULT_TAB;
                // Key code 4 is KeyEvent.KEYCODE_BACK and action 1 is ACTION_UP, and returning
                // true for that pair consumes it, so the dialog's own back handling never sees the
                // release.
                if (i2 != 4 || keyEvent.getAction() != 1) {
                    return false;
                }
                return true;
            default:
                int i4 = MainActivity.DEFAULT_TAB;
                if (i2 != 4 || keyEvent.getAction() != 1) {
                    return false;
                }
                return true;
        }
    }

    public BackKeyListener(int i2) {
        this.kind = i2;
    }
}
