/*
 * Reacts to the result of one request as an RxJava Consumer on SettingActivity. Mode 0 receives a
 * Response: when the code is 1 it shows a message, clears the stored user data and fetches user
 * info again. Any other mode receives a Throwable and shows a message.
 */
package com.galvibex.generatemaster.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.galvibex.generatemaster.httpnet.Response;

import app.util.AppUtils;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;


public final class AccountCancelConsumer
        implements Consumer {
    /**
     * 0 expects a Response and any other value a Throwable. If the wrong object arrives, the cast
     * in accept throws ClassCastException.
     */
    public final int mode;
    public final SettingActivity activity;

    public AccountCancelConsumer(SettingActivity settingActivity, int n) {
        this.mode = n;
        this.activity = settingActivity;
    }

    @Override
    public final void accept(Object object) {
        switch (this.mode) {
            case 0: {
                Response response = (Response) object;
                Intrinsics.checkNotNullParameter(response, "it");
                // Only code 1 counts as success. Any other code keeps the user data and shows the
                // same message as the error branch.
                if (response.code == 1) {
                    Toast.makeText(this.activity, "\u60a8\u7684\u8d26\u53f7\u5df2\u6ce8\u9500", 0).show();
                    new Gson().toJson(response);
                    AppUtils.clearUserData();
                    AppUtils.fetchUserInfo();
                } else {
                    Toast.makeText(this.activity, "\u8d26\u53f7\u6ce8\u9500\u5931\u8d25", 0).show();
                }
                return;
            }
            default:
                // The error path shows that same message and never touches user data.
                Intrinsics.checkNotNullParameter((Throwable) object, "it");
                Toast.makeText(this.activity, "\u8d26\u53f7\u6ce8\u9500\u5931\u8d25", 0).show();
                return;
        }
    }
}
