/*
 * Turns the outcome of an OkHttp call into work posted on the activity's handler4. Network
 * failures, non-200 replies and bodies without an integer "code" each post a RequestErrorRunnable.
 * A parsed code is posted with the body and tag in a TaskRunnable.
 */
package com.galvibex.generatemaster.activity

import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import app.task.TaskRunnable
import java.io.IOException

class ReikiRequestCallback(
    val activity: MyReikiActivity,
    val tag: String
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        activity.handler4.post(RequestErrorRunnable(activity, e, 1))
    }

    override fun onResponse(call: Call, response: Response) {
        // Only HTTP 200 responses are handled. Other responses, and bodies that are not JSON or
        // lack "code", are reported as errors.
        if (response.isSuccessful && response.code == 200) {
            val jsonData = response.body?.string()
            // The code is kept in an IntRef holder, and that holder, not a plain Int, goes to
            // TaskRunnable.
            val code = Ref.IntRef()
            try {
                code.element = JSONObject(jsonData).getInt("code")
            } catch (e: JSONException) {
                activity.handler4.post(RequestErrorRunnable(activity, IOException(e), 1))
                return
            }
            activity.handler4.post(TaskRunnable(code, jsonData!!, activity, tag, 1))
        } else {
            response.close()
            activity.handler4.post(RequestErrorRunnable(activity, IOException("HTTP " + response.code), 1))
        }
    }
}
