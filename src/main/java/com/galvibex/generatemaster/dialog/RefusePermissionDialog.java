/*
 * A centered, full-width modal with cancel and confirm buttons, whose tip text can be replaced
 * through message. Confirm closes it and runs onConfirm through RefusePermissionClickListener.
 */
package com.galvibex.generatemaster.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.galvibex.generatemaster.databinding.RefusePermissionDialogLayoutBinding;
import com.galvibex.generatemaster.root.RootDialog;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class RefusePermissionDialog extends RootDialog {

    public RefusePermissionDialog(@NonNull Context context) {
        super(context, RefusePermissionDialogLayoutBinding::inflate);
    }

    @Override
    public final void initView() {

        Window window = getWindow();
        // Fails fast if the dialog has no window, before any layout parameter is read.
        Objects.requireNonNull(window);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
        window.setGravity(Gravity.CENTER);

        setCanceledOnTouchOutside(false);

        ((RefusePermissionDialogLayoutBinding) getBinding()).tvCancel.setOnClickListener(new RefusePermissionClickListener(this, 0));
        ((RefusePermissionDialogLayoutBinding) getBinding()).tvSure.setOnClickListener(new RefusePermissionClickListener(this, 1));
    }

    /**
     * Applied to tvPermissionTip on every show; an empty value leaves whatever text the view
     * already has.
     */
    public String message = "";
    /**
     * Called after a tap on tvSure has dismissed the dialog; may stay null.
     */
    public Function0 onConfirm;

    @Override
    public void show() {
        super.show();
        // Set after super.show(), so a message changed between two shows is picked up by the
        // second one.
        if (!TextUtils.isEmpty(message)) {
            ((RefusePermissionDialogLayoutBinding) getBinding()).tvPermissionTip.setText(message);
        }
    }
}
