/*
 * Handles the two buttons of LoginTipsDialog. Action 0 only dismisses; any other action dismisses
 * and then runs the dialog's onConfirm if one is set.
 */
package com.galvibex.generatemaster.dialog;

import android.view.View;

public final class LoginTipsClickListener implements View.OnClickListener {
    public final int action;
    public final LoginTipsDialog dialog;

    public LoginTipsClickListener(LoginTipsDialog loginTipsDialog, int action) {
        this.action = action;
        this.dialog = loginTipsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                // onConfirm is read at click time, so a callback assigned after initView still
                // takes effect.
                kotlin.jvm.functions.Function0 callback = dialog.onConfirm;
                if (callback != null) {
                    callback.invoke();
                }
                return;
        }
    }
}
