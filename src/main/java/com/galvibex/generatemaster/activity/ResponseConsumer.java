/*
 * Provides shared RxJava Consumer instances for network callbacks, each holding a preset action
 * code that routes accept to one of three paths. Codes 0 and 3 treat the item as a Response and
 * pass it to logResponse. Code 7 treats it as a UserLoginBean and applies it as the login info.
 * Every other code treats it as a Throwable and passes it to handleError. Giving an instance the
 * wrong item type throws ClassCastException, so each instance must be subscribed only to the kind
 * of item its code expects.
 */
package com.galvibex.generatemaster.activity;

import com.google.gson.Gson;
import com.galvibex.generatemaster.bean.UserLoginBean;
import com.galvibex.generatemaster.httpnet.Response;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class ResponseConsumer implements Consumer {
    /**
     * Each instance holds only its action code, so one instance can serve any number of
     * subscriptions.
     */
    public static final ResponseConsumer responseLogger = new ResponseConsumer(0);
    public static final ResponseConsumer ignoredErrorHandler = new ResponseConsumer(1);

    public static final ResponseConsumer errorHandler = new ResponseConsumer(2);
    public static final ResponseConsumer resultLogger = new ResponseConsumer(3);

    public static final ResponseConsumer messageErrorHandler = new ResponseConsumer(4);

    public static final ResponseConsumer requestErrorHandler = new ResponseConsumer(5);

    public static final ResponseConsumer quietErrorHandler = new ResponseConsumer(6);

    public static final ResponseConsumer loginHandler = new ResponseConsumer(7);

    public static final ResponseConsumer logoutAwareErrorHandler = new ResponseConsumer(8);

    /**
     * Fixed at construction; the static instances use 0 and 3 for responses, 7 for login results
     * and the rest for errors.
     */
    public final int action;

    public ResponseConsumer(int i) {
        this.action = i;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                logResponse((Response) obj);
                return;
            case 1:
                handleError((Throwable) obj);
                return;
            case 2:
                handleError((Throwable) obj);
                return;
            case 3:
                logResponse((Response) obj);
                return;
            case 4:
                handleError((Throwable) obj);
                return;
            case 5:
                handleError((Throwable) obj);
                return;
            case 6:
                handleError((Throwable) obj);
                return;
            case 7:
                // A null login item throws from checkNotNullParameter before applyLoginInfo runs.
                UserLoginBean userLoginBean = (UserLoginBean) obj;
                Intrinsics.checkNotNullParameter(userLoginBean, "it");
                new Gson().toJson(userLoginBean);
                AppUtils.applyLoginInfo(userLoginBean);
                return;
            // Reached by code 8 and by any code outside 0 to 7.
            default:
                handleError((Throwable) obj);
                return;
        }
    }

    /**
     * Actions 1 and 6 only require a non-null throwable. Actions 2, 4 and 5 also read its message.
     * The default branch, reached for action 8, clears user data when the message contains
     * "用户已注销".
     */
    public final void handleError(Throwable th) {
        switch (this.action) {
            case 1:
                Intrinsics.checkNotNullParameter(th, "it");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(th, "it");
                th.getMessage();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(th, "it");
                th.getMessage();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(th, "it");
                th.getMessage();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(th, "it");
                return;
            default:
                Intrinsics.checkNotNullParameter(th, "it");
                // The match is case-sensitive (ignoreCase is false), and a null message skips it
                // entirely.
                if (th.getMessage() != null && kotlin.text.StringsKt.contains(th.getMessage(), "用户已注销", false)) {
                    AppUtils.clearUserData();
                }
                new Gson().toJson(th);
                return;
        }
    }

    /**
     * Code 0 serializes the whole response with Gson. Code 3 reaches the default branch and
     * stringifies only response.result. Either way the response must be non-null.
     */
    public final void logResponse(Response response) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "it");
                new Gson().toJson(response);
                return;
            default:
                Intrinsics.checkNotNullParameter(response, "it");
                Objects.toString(response.result);
                return;
        }
    }
}
