/*
 * Click handler for WxLoginDialog's four controls, picked by kind. Kind 0 closes, 1 starts WeChat
 * login, 2 starts phone login, and any other kind toggles agreement. It reads and flips the
 * dialog's public agreed flag. It calls resultCallback, cancelCallback and confirmCallback, each
 * only when it is set.
 */
package com.galvibex.generatemaster.dialog;

import android.content.Context;
import android.view.View;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.databinding.DialogWxLoginBinding;
import com.galvibex.generatemaster.utils.CommonUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WxLoginButtonListener implements View.OnClickListener {
    public final WxLoginDialog dialog;
    public final int kind;

    public WxLoginButtonListener(WxLoginDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {

        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                // 处理关闭按钮点击事件
                return;

            case 1: // 微信登录按钮
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // WeChat login requires agreed. Without it, a toast asks the user to accept the
                // agreements. With it, resultCallback gets true and cancelCallback runs, and this
                // branch does not dismiss the dialog.
                if (dialog.agreed) {
                    Function1 intCallback = dialog.resultCallback;
                    if (intCallback != null) {
                        intCallback.invoke(true);
                    }
                    Function0 onDismiss = dialog.cancelCallback;
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                } else {
                    Context context = dialog.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    CommonUtilsKt.showCustomToast(context, "请阅读并同意用户协议和隐私政策");
                }
                return;

            case 2: // 手机登录按钮
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Phone login runs confirmCallback before dismissing, the reverse of the order
                // used in the other dismissing listeners.
                Function0 callback = dialog.confirmCallback;
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                return;

            default: // 处理协议图标点击逻辑
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // agreed starts false, so the first tap sets it true and shows login_sel_s, and
                // the next tap shows login_sel_n again.
                dialog.agreed = !dialog.agreed;
                int iconRes = (dialog.agreed) ? R.drawable.login_sel_s : R.drawable.login_sel_n;
                ((DialogWxLoginBinding) dialog.getBinding()).protocolIcon.setImageResource(iconRes);
                return;
        }
    }
}
