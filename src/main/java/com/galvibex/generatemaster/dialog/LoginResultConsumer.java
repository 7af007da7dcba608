/*
 * Rx Consumer pair for the WeChat login request made in WxLoginDialog.onMessageEvent. Kind 0
 * handles the UserLoginBean on success, and any other kind handles the Throwable on failure. Both
 * paths invoke the dialog's resultCallback with false when it is set, then dismiss the dialog.
 */
package com.galvibex.generatemaster.dialog;

import com.galvibex.generatemaster.bean.UserLoginBean;
import com.galvibex.generatemaster.utils.PreferenceUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;
import app.util.AppUtils;

public final class LoginResultConsumer implements Consumer {
    public final int kind;
    public final WxLoginDialog dialog;

    public LoginResultConsumer(WxLoginDialog dialog, int kind)
    {this.kind = kind;
    this.dialog = dialog;

    }


    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                UserLoginBean userLoginBean = (UserLoginBean) obj;
                Intrinsics.checkNotNullParameter(userLoginBean, "it");

                boolean logout = false;
                // On success, USER_LOG_OUT is stored as false before applyLoginInfo takes in the
                // returned login data. The error path leaves stored state untouched.
                PreferenceUtils.putBoolean("USER_LOG_OUT", logout);

                AppUtils.applyLoginInfo(userLoginBean);
                Function1 intCallback = dialog.resultCallback;
                if (intCallback != null) {
                    intCallback.invoke(false);
                }
                dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                Function1 resultCallback = dialog.resultCallback;
                if (resultCallback != null) {
                    resultCallback.invoke(false);
                }
                dialog.dismiss();
                return;
        }
    }
}
