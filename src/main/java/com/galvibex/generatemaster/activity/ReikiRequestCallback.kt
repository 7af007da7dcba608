package com.galvibex.generatemaster.activity

import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import app.task.TaskRunnable
import java.io.IOException

class ReikiRequestCallback(
    val activity: MyReikiActivity,
    val tag: String
) : Callback {
    /**
     * Network failures are handed to the activity's handler instead of being handled on the OkHttp
     * callback thread.
     */
    override fun onFailure(call: Call, e: IOException) {
        activity.handler4.post(RequestErrorRunnable(activity, e, 1))
    }

    override fun onResponse(call: Call, response: Response) {
        // Only HTTP 200 responses are handled. Other responses post nothing, and getInt throws if
        // the body has no "code" field.
        if (response.isSuccessful && response.code == 200) {
            val jsonData = response.body?.string()
            val jsonObject = JSONObject(jsonData)
            val code = Ref.IntRef()
            code.element = jsonObject.getInt("code")
            activity.handler4.post(TaskRunnable(code, jsonData!!, activity, tag, 1))
        }
    }
}
