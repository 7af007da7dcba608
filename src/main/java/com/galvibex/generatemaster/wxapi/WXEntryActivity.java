/*
 * Receives WeChat Open SDK callbacks for a login request and relays the outcome over EventBus.
 * onCreate and onNewIntent pass each delivered intent to handleIntent, which calls back onResp on
 * this handler. Only type-1 responses are acted on: success posts a LoginWxEvent carrying the auth
 * code, and every other error code posts one with an empty code and shows a toast before the
 * activity finishes.
 */
package com.galvibex.generatemaster.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galvibex.generatemaster.bean.LoginWxEvent;
import com.galvibex.generatemaster.utils.CommonUtilsKt;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent just handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if(baseResp.getType()==1){
            //登录回调
            SendAuth.Resp resp = ((SendAuth.Resp) baseResp);
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    new Gson().toJson(resp);
                    String code = resp.code; //即为所需的code
                    EventBus.getDefault().post(new LoginWxEvent(code));
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    // Failure paths post an empty code so subscribers still get an event for the
                    // attempt.
                    EventBus.getDefault().post(new LoginWxEvent(""));
                    CommonUtilsKt.showCustomToast(WXEntryActivity.this, "不支持微信登录");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    EventBus.getDefault().post(new LoginWxEvent(""));
                    CommonUtilsKt.showCustomToast(WXEntryActivity.this, "用户拒绝微信登录");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    EventBus.getDefault().post(new LoginWxEvent(""));
                    CommonUtilsKt.showCustomToast(WXEntryActivity.this, "用户取消微信登录");
                    break;
                default:
                    EventBus.getDefault().post(new LoginWxEvent(""));
                    CommonUtilsKt.showCustomToast(WXEntryActivity.this, "未知错误");
                    break;
            }
            // The activity closes only after a type-1 response; other types leave it open.
            finish();
        }


    }
}
