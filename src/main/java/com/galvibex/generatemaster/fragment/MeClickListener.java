/*
 * Click handler for MeFragment, with mode choosing the action. Mode 0 opens SettingActivity, mode
 * 1 starts login when ActionChecks allows it, and any other mode asks WeChat to open a customer
 * service chat. Modes 0 and 1 do nothing when the fragment has no context.
 */
package com.galvibex.generatemaster.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galvibex.generatemaster.activity.LoginLauncher;
import com.galvibex.generatemaster.activity.SettingActivity;

import common.ActionChecks;

public final class MeClickListener implements View.OnClickListener {
    public final int mode;
    public final MeFragment fragment;

    public MeClickListener(MeFragment var1, int mode) {
        this.mode = mode;
        this.fragment = var1;
    }

    @Override
    public final void onClick(View v) {
        MeFragment fragment = this.fragment;
        switch(this.mode) {
            case 0: {
                Context context = fragment.getContext();
                if (context != null) {
                    context.startActivity(new Intent(context, SettingActivity.class));
                }
                return;
            }
            case 1: {
                if (ActionChecks.canProceed()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        // MeFragmentInitListenersCallback gets the login outcome along with a
                        // reference back to this fragment.
                        LoginLauncher.startLogin(context, new MeFragmentInitListenersCallback(fragment), false);
                    }
                }
                return;
            }
            default: {
                IWXAPI api = WXAPIFactory.createWXAPI(fragment.getContext(), "YOUR_WECHAT_APP_ID");
                // Customer service chat needs a minimum WeChat SDK level.
                if (api.getWXAppSupportAPI() >= 671090490) {
                    // Below the required level, no request is built and the click has no visible
                    // effect. Otherwise the corp id and the service URL are sent through sendReq.
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID";
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                    api.sendReq(req);
                }
                return;
            }
        }
    }
}
