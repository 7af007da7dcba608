/*
 * Packs one of three deferred jobs into a Runnable. An integer kind chooses the job, and the four
 * untyped arguments mean different things for each kind. Kind 0 forwards an ExoPlayer
 * upstream-discarded event to a listener. Kind 1 handles one draw-status query result for
 * MyReikiActivity and hands a follow-up message to the activity's handler4 while generation is
 * pending. Any other kind sends a streaming chat-completion request through OkHttp. Callers must
 * pass the arguments in the exact order each branch casts them, or run throws ClassCastException.
 */
package app.task

import android.content.Context
import android.os.Message
import android.widget.Toast
import coil.Coil
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.gson.Gson
import com.galvibex.generatemaster.activity.MyReikiActivity
import com.galvibex.generatemaster.bean.SerachDrawBean
import com.galvibex.generatemaster.databinding.ActMyReikiBinding
import com.galvibex.generatemaster.httpnet.RetrofitClient
import com.galvibex.generatemaster.manager.ChatListener
import com.galvibex.generatemaster.manager.ChatStreamCallback
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import coil.request.ImageRequest

class TaskRunnable(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        // Any kind other than 0 or 1 falls to the chat branch, so a wrong kind ends in cast
        // failures there rather than doing nothing.
        when (kind) {
            0 -> {
                val entryList = first as MediaSourceEventListener.EventDispatcher
                val adapter = second as MediaSourceEventListener
                val context = third as MediaSource.MediaPeriodId
                val callback = fourth as MediaLoadData
                // The window index comes from the dispatcher, while the period id and load data
                // are passed in directly.
                adapter.onUpstreamDiscarded(entryList.windowIndex, context, callback)
            }
            1 -> {
                val code = first as Ref.IntRef
                val s = second as String
                val activity = third as MyReikiActivity
                val generateUuid = fourth as String
                // A zero element means the status query succeeded; any other value is shown in the
                // failure toast, and nothing further is scheduled.
                if (code.element == 0) {
                    val model = Gson().fromJson(s, SerachDrawBean::class.java)
                    // Status 5 is treated as finished: the dialog closes, the first image URL is
                    // loaded into aiImg through Coil, and the cost and elapsed time are shown.
                    if (model.data.generateStatus == 5) {
                        activity.stopDelayDialog()
                        val imageView = (activity.binding as ActMyReikiBinding).aiImg
                        val url: String = model.data.images[0].imageUrl
                        val loader = Coil.imageLoader(imageView.context)
                        val builder = ImageRequest.Builder(imageView.context)
                        builder.data(url)
                        builder.target(imageView)
                        // The elapsed time below uses integer division of milliseconds since
                        // activity.startTime, so 4,500 ms shows as 4 seconds.
                        loader.enqueue(builder.build())
                        (activity.binding as ActMyReikiBinding).tvPointsCost.text = "消耗积分：" + model.data.pointsCost
                        (activity.binding as ActMyReikiBinding).tvTime.text =
                            "消耗时长：" + (System.currentTimeMillis() - activity.startTime) / 1000 + "秒"
                    } else if (model.data.generateStatus == 1 ||
                        model.data.generateStatus == 2 ||
                        model.data.generateStatus == 3 ||
                        model.data.generateStatus == 4
                    ) {
                        // Statuses 1 through 4 mean still in progress: message 101 carrying the
                        // same generateUuid goes to handler4 after 800 ms, and this is the only
                        // branch that schedules further work.
                        activity.handler4.sendMessageDelayed(
                            Message().apply {
                                what = 101
                                obj = generateUuid
                            },
                            800L
                        )
                    } else {
                        // Any other status closes the dialog and puts the raw status number in the
                        // toast.
                        activity.stopDelayDialog()
                        Toast.makeText(activity, "生图失败" + model.data.generateStatus, Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    Toast.makeText(activity, "查询失败" + code.element, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val messages = first as List<*>
                val listener = second as ChatListener
                val sb = third as StringBuilder
                val prefs = fourth as Context
                val gson = Gson()
                // The list is serialized with Gson and reparsed into a JSONArray, so it nests in
                // the body as an array rather than as a quoted string.
                val messagesJson = gson.toJson(messages)
                val data = JSONObject()
                try {
                    data.put("messages", JSONArray(messagesJson))
                    data.put("stream", true)
                    data.put("model", "YOUR_MODEL_ENDPOINT_ID")
                } catch (e: JSONException) {
                    // A JSONException is rethrown unchecked, so it escapes run() on whichever
                    // thread executes this task.
                    throw RuntimeException(e)
                }
                val json = data.toString()
                val mediaType = "application/json".toMediaTypeOrNull()
                val body = json.toRequestBody(mediaType)
                // The generatemaster.chat system property can override the base address; the
                // chat-completions path is appended to whichever base is used.
                val request = okhttp3.Request.Builder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("User-Agent", RetrofitClient.getUserAgent())
                    .header("Authorization", "Bearer YOUR_API_KEY")
                    .url(System.getProperty("generatemaster.chat", "https://ark.cn-beijing.volces.com") + "/api/v3/chat/completions")
                    .post(body)
                    .build()
                // A new client is built for every call, with a 10-second connect timeout and a
                // 15-second read timeout, which OkHttp applies to each read of the stream.
                val client = (
                    okhttp3.OkHttpClient.Builder()
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .readTimeout(15L, TimeUnit.SECONDS)
                ).build()
                // enqueue returns at once; ChatStreamCallback handles the response on OkHttp's
                // threads and receives the listener, the original messages, the Gson instance, the
                // shared StringBuilder and the Context.
                client
                    .newCall(request)
                    .enqueue(ChatStreamCallback(listener, messages, gson, sb, prefs))
            }
        }
    }
}
