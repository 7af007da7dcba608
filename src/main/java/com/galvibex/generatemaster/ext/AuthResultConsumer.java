/*
 * One RxJava Consumer class serves several request results, and mode selects how each item is
 * read. Modes 0 and 2 cast the item to a ConfigBean, 4 and 8 to a UserLoginBean, and 6 to a
 * Response. Every other mode treats the item as a Throwable and routes it to handleError. Each
 * path ends by invoking the shared callback with a value whose type depends on the mode, so the
 * caller must pair the callback and the mode correctly.
 */
package com.galvibex.generatemaster.ext;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.galvibex.generatemaster.bean.ConfigBean;
import com.galvibex.generatemaster.bean.UserLoginBean;
import com.galvibex.generatemaster.httpnet.Response;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.text.StringsKt;

import logging.LogUtils;

import app.util.AppUtils;

// 处理配置、登录等请求结果的 RxJava Consumer，按 mode 区分用途
public final class AuthResultConsumer implements Consumer {

    public final int mode;

    public final Function1 callback;

    public AuthResultConsumer(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void accept(Object it) {
        // The cast in each case must match the mode, or accept throws ClassCastException before
        // the callback runs.
        switch (mode) {
            case 0:
            case 2:
                handleConfig((ConfigBean) it);
                return;
            case 4:
            case 8:
                handleLogin((UserLoginBean) it);
                return;
            case 6:
                Intrinsics.checkNotNullParameter((Response) it, "it");
                // A code other than 1 is the server refusing to send, with its message.
                callback.invoke(((Response) it).code == 1 ? null : ((Response) it).msg);
                return;
            default:
                handleError((Throwable) it);
                return;
        }
    }


    /**
     * Mode 4 hands the bean straight to the callback. Any other mode that reaches here (8 from
     * accept) first stores it through AppUtils.applyLoginInfo and then reports true.
     */
    public final void handleLogin(UserLoginBean loginBean) {
        switch (mode) {
            case 4:
                Intrinsics.checkNotNullParameter(loginBean, "it");
                callback.invoke(loginBean);
                return;
            default:
                // 处理登录结果
                Intrinsics.checkNotNullParameter(loginBean, "it");
                new Gson().toJson(loginBean);
                LogUtils.log();
                AppUtils.applyLoginInfo(loginBean);
                callback.invoke(true);
                return;
        }
    }

    public final void handleConfig(ConfigBean configBean) {
        // 处理配置结果
        Intrinsics.checkNotNullParameter(configBean, "it");
        new Gson().toJson(configBean);

        // The config's user id is written into the cached user data and saved before the callback
        // receives the bean.
        int userId = configBean.getUser_id();
        AppUtils.getUserData().setUserId(userId);
        AppUtils.saveUserData();
        callback.invoke(configBean);
    }

    public final void handleError(Throwable e) {
        // 错误处理
        Intrinsics.checkNotNullParameter(e, "it");
        // Modes 1 and 3 answer with a ConfigBean built with 0, so the caller still receives a
        // config object. Modes 5 and 7 pass the error message, which may be null. Any other mode
        // reports false.
        switch (mode) {
            case 1:
            case 3:
                callback.invoke(new ConfigBean(0));
                e.getMessage();
                return;
            case 5:
                callback.invoke(e.getMessage());
                e.getMessage();
                return;
            case 7:
                callback.invoke(e.getMessage());
                return;
            default:
                // 用户已注销时清除本地用户数据
                if (e.getMessage() != null && StringsKt.contains(e.getMessage(), "\u7528\u6237\u5df2\u6ce8\u9500", false)) {
                    AppUtils.clearUserData();
                }
                callback.invoke(false);
                new Gson().toJson(e);
                LogUtils.log();
                return;
        }
    }

}
