/*
 * Shows a login dialog after wiring its three hooks: the caller's callback as resultCallback, a
 * WxLoginAction built from that same callback as cancelCallback, and a LoginIntentAction carrying
 * the boolean flag as confirmCallback.
 */
package com.galvibex.generatemaster.activity;

import android.content.Context;

import com.galvibex.generatemaster.dialog.WxLoginDialog;

import kotlin.jvm.functions.Function1;

public abstract class LoginLauncher {
    public static void startLogin(Context context, Function1<? super Boolean, kotlin.Unit> intCallback, boolean z) {
        WxLoginDialog wxLoginDialog = new WxLoginDialog(context);
        wxLoginDialog.resultCallback = intCallback;
        WxLoginAction LoginActivity_Companion_startLogin_1 = new WxLoginAction(context, intCallback);
        LoginIntentAction LoginActivity_Companion_startLogin_2 = new LoginIntentAction(context, z);
        wxLoginDialog.cancelCallback = LoginActivity_Companion_startLogin_1;
        wxLoginDialog.confirmCallback = LoginActivity_Companion_startLogin_2;
        wxLoginDialog.show();
    }
}
