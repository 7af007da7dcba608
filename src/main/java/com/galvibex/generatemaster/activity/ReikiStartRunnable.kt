package com.galvibex.generatemaster.activity

import android.os.Message
import android.widget.Toast
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * MyReikiActivity's reply to a text-to-image request, on the main thread: code 0 starts polling the
 * new task (message 101 with its generateUuid); any other code is shown to the user.
 */
class ReikiStartRunnable(
    private val code: Ref.IntRef,
    private val result: JSONObject,
    private val activity: MyReikiActivity
) : Runnable {
    override fun run() {
        if (code.element == 0) {
            val generateUuid = result.getJSONObject("data").getString("generateUuid")
            activity.handler4.sendMessage(Message.obtain(activity.handler4, 101, generateUuid))
        } else {
            activity.stopDelayDialog()
            Toast.makeText(activity, "生图失败" + code.element, Toast.LENGTH_SHORT).show()
        }
    }
}
