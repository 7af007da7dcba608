/*
 * Centred, full-width dialog whose three buttons are handled by its own onClick. tvGoOut dismisses
 * and then runs confirmCallback if it is set; tvRemain and closeImage only dismiss. Touches
 * outside the dialog do not cancel it.
 */
package com.galvibex.generatemaster.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galvibex.generatemaster.databinding.DialogVipDetentionLayoutBinding;
import com.galvibex.generatemaster.root.RootDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VipDetentionDialog extends RootDialog implements View.OnClickListener {

    public VipDetentionDialog(Context context) {
        super(context, VipDetentionInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public Function0 confirmCallback;

    @Override
    public void initView() {
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full screen width and a height that
        // fits the content. The 17 passed to setGravity below is Gravity.CENTER.
        params.width = -1;
        params.height = -2;
        window.setAttributes(params);
        window.setGravity(17); // 居中对齐

        setCanceledOnTouchOutside(false);

        ((DialogVipDetentionLayoutBinding) getBinding()).tvRemain.setOnClickListener(this);
        ((DialogVipDetentionLayoutBinding) getBinding()).tvGoOut.setOnClickListener(this);
        ((DialogVipDetentionLayoutBinding) getBinding()).closeImage.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding's views, so any other view passed in
        // does nothing.
        if (Intrinsics.areEqual(v, ((DialogVipDetentionLayoutBinding) getBinding()).tvGoOut)) {
            dismiss();
            Function0 dialogCallback = this.confirmCallback;
            if (dialogCallback != null) {
                dialogCallback.invoke();
            }
        } else if (Intrinsics.areEqual(v, ((DialogVipDetentionLayoutBinding) getBinding()).tvRemain)
                || Intrinsics.areEqual(v, ((DialogVipDetentionLayoutBinding) getBinding()).closeImage)) {
            dismiss();
        }
    }
}
