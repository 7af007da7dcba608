/*
 * Shows the login consent prompt, which reads "Have read and agree to the User Agreement and
 * Privacy Policy", with cancel and confirm buttons. The two terms become clickable spans, and the
 * buttons are wired through LoginTipsClickListener. The caller sets onConfirm to receive the
 * confirm action.
 */
package com.galvibex.generatemaster.dialog;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

import com.galvibex.generatemaster.activity.LoginActivity;
import com.galvibex.generatemaster.databinding.ViewLoginTipsBinding;
import com.galvibex.generatemaster.root.RootDialog;

public final class LoginTipsDialog extends RootDialog {
    public kotlin.jvm.functions.Function0 onConfirm;

    public LoginTipsDialog(LoginActivity loginActivity) {
        super(loginActivity, LoginTipsInflater.INSTANCE);
    }

    @Override
    public final void initView() {
        SpannableString spannableString = new SpannableString("已阅读并同意用户协议和隐私政策");
        // indexOf finds the agreement term at 6, after the six leading characters, so span 0
        // covers 6 to 10. The privacy term starts at 11, giving 11 to 15, the end of the
        // 15-character text. If a term were absent, indexOf would return -1 and setSpan would
        // throw.
        int agreementStart = kotlin.text.StringsKt.indexOf("已阅读并同意用户协议和隐私政策", "用户协议", 0, false);
        spannableString.setSpan(new LoginTipsClickableSpan(this, 0), agreementStart, agreementStart + 4, 33);
        int privacyStart = kotlin.text.StringsKt.indexOf("已阅读并同意用户协议和隐私政策", "隐私政策", 0, false);
        spannableString.setSpan(new LoginTipsClickableSpan(this, 1), privacyStart, privacyStart + 4, 33);
        ((ViewLoginTipsBinding) getBinding()).loginTipsDesc.setMovementMethod(LinkMovementMethod.getInstance());
        ((ViewLoginTipsBinding) getBinding()).loginTipsDesc.setText(spannableString);
        ((ViewLoginTipsBinding) getBinding()).loginTipsCancel.setOnClickListener(new LoginTipsClickListener(this, 0));
        ((ViewLoginTipsBinding) getBinding()).loginTipsConfirm.setOnClickListener(new LoginTipsClickListener(this, 1));
    }
}
