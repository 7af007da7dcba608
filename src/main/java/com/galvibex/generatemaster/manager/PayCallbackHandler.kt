package com.galvibex.generatemaster.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * PayManager.callbackHandler: receives WXPayEntryActivity's "action_wx_pay_success" and
 * "action_wx_pay_fail" broadcasts and hands them to the callback of the order last started.
 */
class PayCallbackHandler : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "action_wx_pay_success") PayManager.payCallback.paySuccess() else PayManager.payCallback.clearAll()
    }
}
