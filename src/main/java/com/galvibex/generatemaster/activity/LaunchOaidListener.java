/*
 * When the SDK reports an oaid, a non-null value is written into the shared user data and saved at
 * once. Message 101 is sent to the launch activity's handler whether or not a value arrived, so
 * launch continues even when no oaid is available.
 */
package com.galvibex.generatemaster.activity;

import android.os.Handler;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the oaid that the Umeng SDK returns during launch, then lets launch go on.
 */
public final class LaunchOaidListener implements OnGetOaidListener {

    public final LaunchActivity activity;

    public LaunchOaidListener(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    @Override // com.umeng.commonsdk.listener.OnGetOaidListener
    public final void onGetOaid(String str) {
        int i = LaunchActivity.DEFAULT_INDEX;
        LaunchActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (str != null) {
            AppUtils.getUserData().setOaid(str);
            AppUtils.saveUserData();
        }
        Handler handler = this$0.mHandler;
        // sendEmptyMessage only queues the message; the handler processes it later on its own
        // looper thread, not inside this callback.
        handler.sendEmptyMessage(101);
    }
}
