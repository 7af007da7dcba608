/*
 * Asks the user on the settings screen to confirm logging out. initView makes the window full
 * width, content height and centred, and stops an outside touch from closing it. Both buttons go
 * to this dialog's onClick, which tells them apart by comparing the view with the binding's
 * buttons. Only the confirm path runs onConfirm.
 */
package com.galvibex.generatemaster.dialog;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galvibex.generatemaster.activity.SettingActivity;
import com.galvibex.generatemaster.databinding.LogoutOutDialogLayoutBinding;
import com.galvibex.generatemaster.root.RootDialog;

public final class LogOutDialog extends RootDialog implements View.OnClickListener {
    public kotlin.jvm.functions.Function0 onConfirm;

    public LogOutDialog(SettingActivity settingActivity) {
        super(settingActivity, LogOutInflater.INSTANCE);
    }

    @Override
    public final void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; the gravity value 17 below is Gravity.CENTER.
        attributes.width = -1;
        attributes.height = -2;
        window.setAttributes(attributes);
        window.setGravity(17);
        setCanceledOnTouchOutside(false);
        ((LogoutOutDialogLayoutBinding) getBinding()).tvCancel.setOnClickListener(this);
        ((LogoutOutDialogLayoutBinding) getBinding()).tvSure.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (view == ((LogoutOutDialogLayoutBinding) getBinding()).tvCancel) {
            dismiss();
        } else if (view == ((LogoutOutDialogLayoutBinding) getBinding()).tvSure) {
            // dismiss comes before the callback, so the dialog is already closing when onConfirm
            // runs. A null onConfirm just closes the dialog.
            dismiss();
            kotlin.jvm.functions.Function0 callback = this.onConfirm;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    @Override
    public final void show() {
        super.show();
    }
}
