// Stand-in for the Alipay SDK's PayTask (not on Maven Central), written from the app's caller
// (manager/AliPayTask.kt). Paying needs the Alipay app and its servers, which a test host has not:
// every order answers unpaid ("6001", cancelled by the user) unless a test sets nextResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The result the next payV2 reports; only tests change it ("9000" is a paid order). */
    public static volatile String nextResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Runs the payment for orderInfo and returns Alipay's result map (resultStatus, result, memo). */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        String status = nextResultStatus;
        nextResultStatus = "6001";
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "9000".equals(status) ? "" : "用户取消");
        return result;
    }
}
