/*
 * Kotlin Function0 that opens a customer service chat through the WeChat open SDK from the given
 * MainActivity and returns Unit.
 */
package com.galvibex.generatemaster.activity;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class CustomerServiceInvoker implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    public CustomerServiceInvoker(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(mainActivity, "YOUR_WECHAT_APP_ID");
        // The request is sent only when the installed app reports a supported API level at or
        // above this threshold; below it, invoke does nothing and still returns Unit.
        if (createWXAPI.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_WECOM_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            createWXAPI.sendReq(req);
        }
        return kotlin.Unit.INSTANCE;
    }
}
