/*
 * Starts WeChat sign-in as a no-argument function object. Without WeChat installed it toasts and
 * reports failure; otherwise it registers the app with the SDK and sends a SendAuth request with
 * user-info scope and state "login_wx". On any failure it calls showLoadingCall(false); on success
 * that call is not made.
 */
package com.galvibex.generatemaster.activity

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.galvibex.generatemaster.utils.showCustomToast

        internal class WxLoginAction(
            private val context: Context,
            private val showLoadingCall:(Boolean)-> Unit
        ) : () -> Unit {
            override fun invoke() {
                val wxApi = WXAPIFactory.createWXAPI(context, null)
                val result = when {
                    !wxApi.isWXAppInstalled -> {
                        context.showCustomToast("未安装微信")
                        false
                    }
                    else -> {
                        val registered = wxApi.registerApp("YOUR_WX_APP_ID")
                        val req = SendAuth.Req().apply {
                            scope = "snsapi_userinfo"
                            state = "login_wx"
                        }
                        // The && short-circuits, so when registration fails the auth request is
                        // never sent.
                        registered && wxApi.sendReq(req)
                    }
                }
                if (!result) {
                    // 在这里处理登录失败的逻辑
                    showLoadingCall(false)
                }
            }
        }
