/*
 * Handles three login-screen controls chosen by kind. Kind 0 toggles the protocol agreement and
 * its icon. Kind 1 requests a code for a well-formed phone number. Any other kind starts login,
 * first asking about the protocol when it has not been agreed. State lives in the protocolAgreed,
 * phoneValid and loginEnabled flags of LoginActivity, which this listener reads and, for the
 * protocol, writes.
 */
package com.galvibex.generatemaster.activity;

import android.view.View;
import android.widget.Toast;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.databinding.ActivityLoginBinding;
import com.galvibex.generatemaster.ext.AuthResultConsumer;
import com.galvibex.generatemaster.dialog.LoginTipsDialog;
import com.galvibex.generatemaster.httpnet.ApiHelper;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class LoginClickListener implements View.OnClickListener {

    // Selects which login control this listener handles.
    public final int kind;

    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        LoginActivity loginActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = LoginActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // The icon is chosen from the value before the flip: if the protocol was agreed,
                // the unselected icon is shown and the flag becomes false, and the other way
                // round.
                if (loginActivity.protocolAgreed) {
                    ((ActivityLoginBinding) loginActivity.getBinding()).protocolIcon.setImageResource(R.drawable.login_sel_n);
                } else {
                    ((ActivityLoginBinding) loginActivity.getBinding()).protocolIcon.setImageResource(R.drawable.login_sel_s);
                }
                loginActivity.protocolAgreed = !loginActivity.protocolAgreed;
                return;
            case 1:
                int i8 = LoginActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // When phoneValid is false the click does nothing.
                if (loginActivity.phoneValid) {
                    // Spaces are removed before matching, so "138 0000 0000" becomes
                    // "13800000000", which passes: 11 digits, a leading 1, and a second digit from
                    // 3 to 9.
                    String replace = kotlin.text.StringsKt.replace(((ActivityLoginBinding) loginActivity.getBinding()).editPhone.getText().toString(), " ", "", false);
                    if (Pattern.compile("^[1][3-9][0-9]{9}$").matcher(replace).matches()) {
                        LoginActivity$initListeners$3$1 LoginActivity_initListeners_3_1 = new LoginActivity$initListeners$3$1(loginActivity);
                        int userId = AppUtils.getUserData().getUserId();
                        // The user id and the current time in milliseconds go along with the
                        // number; both consumers wrap the same callback object and differ only by
                        // kind, 6 and 7.
                        Intrinsics.checkNotNullExpressionValue(ApiHelper.getInstance().getSendCode(replace, userId, System.currentTimeMillis())
                                .subscribe(new AuthResultConsumer(LoginActivity_initListeners_3_1, 6),
                                        new AuthResultConsumer(LoginActivity_initListeners_3_1, 7)), "subscribe(...)");
                        return;
                    } else {
                        Toast.makeText(loginActivity, "\u624b\u673a\u53f7\u7801\u683c\u5f0f\u9519\u8bef", 0).show();
                        return;
                    }
                }
                return;
            default:
                int i9 = LoginActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                if (loginActivity.loginEnabled) {
                    // Without the protocol accepted, ask first.
                    if (!loginActivity.protocolAgreed) {
                        LoginTipsDialog loginTipsDialog = new LoginTipsDialog(loginActivity);
                        loginTipsDialog.onConfirm = new LoginActivity$initListeners$5$1(loginActivity);
                        loginTipsDialog.show();
                        return;
                    }
                    // With the protocol agreed, setNetWork runs directly; when loginEnabled is
                    // false the click is ignored.
                    loginActivity.setNetWork();
                    return;
                }
                return;
        }
    }
}
