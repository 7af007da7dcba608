/*
 * Shows a permission tip as a full-width, content-height window pinned to the top of the screen
 * (gravity 48 is Gravity.TOP). An outside touch cannot close it, and show adds nothing to the base
 * class.
 */
package com.galvibex.generatemaster.dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.galvibex.generatemaster.root.RootDialog;

public final class PermissionTipDialog extends RootDialog {
    public PermissionTipDialog(Context context) {
        super(context, PermissionTipInflater.INSTANCE);
    }

    @Override
    public final void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -2;
        window.setAttributes(attributes);
        window.setGravity(48);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final void show() {
        super.show();
    }
}
