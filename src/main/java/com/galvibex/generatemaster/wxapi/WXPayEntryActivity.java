/*
 * Receives WeChat Open SDK payment callbacks and turns them into app-local broadcasts. Each
 * delivered intent, at creation or later through onNewIntent, goes to handleIntent, which calls
 * back onResp. Only type-5 responses are handled: ERR_OK broadcasts action_wx_pay_success, and
 * every other code broadcasts action_wx_pay_fail, with a cancel toast added for ERR_USER_CANCEL;
 * the activity then finishes.
 */
package com.galvibex.generatemaster.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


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
        // Storing the new intent keeps getIntent matching the one handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == 5) {
            switch (baseResp.errCode) {

                case BaseResp.ErrCode.ERR_OK:
                    Intent successIntent = new Intent("action_wx_pay_success");
                    // setPackage limits delivery to receivers in this app's own package.
                    successIntent.setPackage(getPackageName());
                    sendBroadcast(successIntent);
                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(WXPayEntryActivity.this, "您已取消支付", Toast.LENGTH_SHORT).show();
                    // Cancellation shows a toast first, then reports failure the same way as the
                    // other error codes.
                    Intent failIntent2 = new Intent("action_wx_pay_fail");
                    failIntent2.setPackage(getPackageName());
                    sendBroadcast(failIntent2);
                    break;

                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Intent failIntent3 = new Intent("action_wx_pay_fail");
                    failIntent3.setPackage(getPackageName());
                    sendBroadcast(failIntent3);
                    break;

                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    Intent failIntent4 = new Intent("action_wx_pay_fail");
                    failIntent4.setPackage(getPackageName());
                    sendBroadcast(failIntent4);
                    break;
                default:
                    Intent failIntent5 = new Intent("action_wx_pay_fail");
                    failIntent5.setPackage(getPackageName());
                    sendBroadcast(failIntent5);
                    break;
            }
            // The activity stays open after responses of any other type.
            finish();

        }
    }
}
