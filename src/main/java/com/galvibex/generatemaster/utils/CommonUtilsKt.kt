/*
 * Extension helpers that start the payment result receiver and analytics only once the stored
 * policy-agreement flag is true, size a Space to the system status bar height, and show a short
 * custom-layout toast near the bottom of the screen. They share no state, and initAfterPolicy
 * reads the user-info preferences again on each call.
 */
@file:JvmName("CommonUtilsKt")

package com.galvibex.generatemaster.utils

import android.content.Context
import android.content.IntentFilter
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Space
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.umeng.commonsdk.UMConfigure
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.manager.PayManager

fun Context.initAfterPolicy() {
    // Defaults to false, so nothing is registered or initialised until that flag has been saved as
    // true.
    val hasAgreePolicy = AppUtils.getUserInfoPrefs().getBoolean("INIT_AGREE_POLICY", false)
    if (hasAgreePolicy) {
        PayManager.getInstance().apply {
            IntentFilter().apply {
                addAction("action_wx_pay_success")
                addAction("action_wx_pay_fail")
            }.run {
                // RECEIVER_NOT_EXPORTED keeps other apps from sending these two actions to
                // PayManager's callbackHandler.
                ContextCompat.registerReceiver(this@initAfterPolicy, callbackHandler, this, ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        }
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY",AppUtils.getChannel(this@initAfterPolicy),UMConfigure.DEVICE_TYPE_PHONE,"")
    }
}

fun Space.adjustStatusBarHeight() {
    val statusBarHeightId = Resources.getSystem().getIdentifier("status_bar_height","dimen",  "android");
    val statusBarHeight = Resources.getSystem().getDimensionPixelSize(statusBarHeightId);
    val params = layoutParams
    params.height = statusBarHeight
}

fun Context.showCustomToast(content: String?) {
    val customLayout = LayoutInflater.from(this).inflate(R.layout.custom_toast, null)
    customLayout.findViewById<TextView>(R.id.id_custom_toast_text).text = content
    Toast(this).apply {
        duration = Toast.LENGTH_SHORT
        view = customLayout
        // The bottom offset is 100dp in pixels, rounded: at density 2.0, 100 * 2 + 0.5 = 200.5
        // becomes 200.
        setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, (100 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
    }.run {
        show()
    }
}
