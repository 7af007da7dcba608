/*
 * Bottom-sheet login dialog offering WeChat and phone login behind an agreement checkbox. initView
 * turns the agreement text into AgreementClickableSpan links and wires four controls to
 * WxLoginButtonListener, which uses the public flag and callbacks here. While the dialog is
 * started, it receives LoginWxEvent through EventBus. A non-empty code is exchanged through
 * ApiHelper.getLoginWechat, and LoginResultConsumer finishes the login.
 */
package com.galvibex.generatemaster.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;

import com.galvibex.generatemaster.bean.LoginWxEvent;
import com.galvibex.generatemaster.databinding.DialogWxLoginBinding;
import com.galvibex.generatemaster.httpnet.ApiHelper;
import com.galvibex.generatemaster.root.RootBottomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.disposables.Disposable;
import app.util.AppUtils;

public final class WxLoginDialog extends RootBottomDialog {

    public WxLoginDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }


    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        DialogWxLoginBinding inflate = DialogWxLoginBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * Agreement checkbox state. It starts false and, in this code, only WxLoginButtonListener kind
     * 3 toggles it.
     */
    public boolean agreed;
    /**
     * Receives a boolean: true when WeChat login starts with agreement given, and false from both
     * login result paths and from an empty code.
     */
    public Function1 resultCallback;
    public Function0 confirmCallback;
    public Function0 cancelCallback;

    @Override
    public void initView() {
        String fullString = "我已阅读并同意《用户协议》和《隐私政策》";

        // 查找并设置《用户协议》的样式
        SpannableString spannableString = new SpannableString(fullString);
        // Each title is six characters including its brackets, so the fixed +6 must match the
        // title length. "《用户协议》" at index 7 gives the range 7 to 13, and "《隐私政策》" at index 14
        // gives 14 to 20.
        int startIndex = kotlin.text.StringsKt.indexOf(fullString, "《用户协议》", 0, false);
        int endIndex = startIndex + 6;

        int startIndex2 = kotlin.text.StringsKt.indexOf(fullString, "《隐私政策》", 0, false);
        int endIndex2 = startIndex2 + 6;

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#8EA9C0")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#8EA9C0")), startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AgreementClickableSpan(this, 0), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AgreementClickableSpan(this, 1), startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((DialogWxLoginBinding) getBinding()).protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        ((DialogWxLoginBinding) getBinding()).protocolText.setText(spannableString);

        ((DialogWxLoginBinding) getBinding()).closeButton.setOnClickListener(new WxLoginButtonListener(this, 0));
        ((DialogWxLoginBinding) getBinding()).wxLoginBtn.setOnClickListener(new WxLoginButtonListener(this, 1));
        ((DialogWxLoginBinding) getBinding()).wxLoginPhone.setOnClickListener(new WxLoginButtonListener(this, 2));
        ((DialogWxLoginBinding) getBinding()).protocolIconClick.setOnClickListener(new WxLoginButtonListener(this, 3));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(@NotNull LoginWxEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // An empty code reports false and leaves the dialog open. A non-empty code starts the
        // login request, with the current user id sent as a string.
        if (!TextUtils.isEmpty(event.getCode())) {
            String code = event.getCode();
            int userId = AppUtils.getUserData().getUserId();

            Disposable subscribe = ApiHelper.getInstance().getLoginWechat(String.valueOf(userId), code)
                    .subscribe(new LoginResultConsumer(this, 0), new LoginResultConsumer(this, 1));
            Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        } else {
            Function1 resultCallback = this.resultCallback;
            if (resultCallback != null) {
                resultCallback.invoke(false);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so events arrive only while the dialog
        // is started. The @Subscribe method runs on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

}
