package com.galvibex.generatemaster.manager

import android.app.Activity
import android.os.Handler
import android.os.Message

/**
 * PayManager.mediaHelper: takes the result of the other (non-WeChat) pay type on the main thread.
 * The result map's "resultStatus" "9000" is a paid order; anything else a failed or cancelled one.
 */
class AliPayHandler(activity: Activity, private val callback: PayCallback) : Handler(activity.mainLooper) {
    override fun handleMessage(msg: Message) {
        val result = msg.obj as? Map<*, *>
        if (result?.get("resultStatus") == "9000") callback.paySuccess() else callback.clearAll()
    }
}
