/*
 * A centered modal that fills the screen width, wraps its content height and does not close on
 * taps outside it. Its only wired view, tvTake, hands taps to IndexedClickListener.
 */
package com.galvibex.generatemaster.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.galvibex.generatemaster.databinding.DialogRedPacketPriceBinding;
import com.galvibex.generatemaster.root.RootDialog;

import java.util.Objects;

import listener.IndexedClickListener;

public final class RedPacketPriceDialog extends RootDialog {
    public static final int DEFAULT_VALUE = 0;

    public float startX;
    public float startY;

    public RedPacketPriceDialog(Context context) {
        super(context, DialogRedPacketPriceBinding::inflate);
    }

    @Override
    public final void initView() {
        Window window = getWindow();
        // Fails here with a NullPointerException if the dialog has no window, rather than later
        // when its attributes are read.
        Objects.requireNonNull(window);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        // The changed width and height take effect only once they are written back with
        // setAttributes.
        window.setAttributes(windowParams);
        window.setGravity(Gravity.CENTER);

        setCanceledOnTouchOutside(false);

        ((DialogRedPacketPriceBinding) getBinding()).tvTake.setOnClickListener(new IndexedClickListener(this, 8));
    }

    @Override
    public void show() {
        super.show();
    }
}
