package com.galvibex.generatemaster.activity

import android.widget.Toast
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import kotlin.jvm.internal.Ref

class ReikiCallback(val activity: MyReikiActivity) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        activity.handler4.post(RequestErrorRunnable(activity, e, 0))
    }

    override fun onResponse(call: Call, response: Response) {
        // Non-2xx responses get a toast on the main thread. A 2xx response other than 200 is
        // ignored.
        if (!response.isSuccessful) {
            // OkHttp calls back on a worker thread, so the toast is shown via the main handler
            activity.handler4.post { Toast.makeText(activity, "请求失败", 0).show() }
        } else if (response.code == 200) {
            val body = response.body
            // The body can be read only once. A body that is not JSON or lacks "code" gets the
            // failure toast on the main thread.
            val result: JSONObject
            val code = Ref.IntRef()
            try {
                result = JSONObject(body?.string())
                code.element = result.getInt("code")
            } catch (e: JSONException) {
                activity.handler4.post { Toast.makeText(activity, "请求失败", 0).show() }
                return
            }
            activity.handler4.post(
                ReikiStartRunnable(
                    code,
                    result,
                    activity,
                ),
            )
        }
        response.close()
    }
}
