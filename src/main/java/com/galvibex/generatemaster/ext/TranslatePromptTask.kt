/*
 * Builds a one-shot chat completion request from a fixed system instruction and the user's prompt,
 * then sends it with OkHttp and leaves the reply to DrawPictureCallback. run only queues the call
 * and returns at once. The answer arrives later on an OkHttp background thread, not on the
 * caller's thread.
 */
package com.galvibex.generatemaster.ext

import com.galvibex.generatemaster.bean.AiDoubaoMessageBean
import com.galvibex.generatemaster.bean.AiDoubaoRole
import com.galvibex.generatemaster.httpnet.RetrofitClient
import com.galvibex.generatemaster.manager.DrawPictureCallback
import com.galvibex.generatemaster.manager.DrawPictureListener
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * The "AI retouch" step of a drawing: asks the chat model, not streamed, to turn the prompt into
 * an English picture description. DrawPictureCallback appends the answer to [answer] and reports
 * it to [listener].
 */
class TranslatePromptTask(
    private val prompt: String,
    private val listener: DrawPictureListener,
    private val answer: StringBuilder
) : Runnable {
    override fun run() {
        val system = AiDoubaoMessageBean().apply {
            role = AiDoubaoRole.System.role
            content = "把用户的绘画描述翻译成英文的画面描述，只回复译文。"
        }
        val user = AiDoubaoMessageBean().apply {
            role = AiDoubaoRole.User.role
            content = prompt
        }
        val gson = Gson()
        val data = JSONObject()
        // Gson serializes the two message beans, and the result is parsed back as a JSONArray, so
        // they sit in the body as a JSON array rather than as one quoted string.
        data.put("messages", JSONArray(gson.toJson(listOf(system, user))))
        // stream false asks for one whole reply, which fits the AiDoubaoApiResult shape rather
        // than streamed chunks.
        data.put("stream", false)
        data.put("model", "YOUR_MODEL_ENDPOINT_ID")
        val request = Request.Builder()
            .addHeader("Content-Type", "application/json")
            .addHeader("User-Agent", RetrofitClient.getUserAgent())
            .header("Authorization", "Bearer YOUR_API_KEY")
            .url(System.getProperty("generatemaster.chat", "https://ark.cn-beijing.volces.com") + "/api/v3/chat/completions")
            .post(data.toString().toRequestBody("application/json".toMediaType()))
            .build()
        // Same timeouts as the streamed chat request.
        val client = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .build()
        // A new client is built on every run, so its connection pool and dispatcher are not shared
        // with any other request.
        client.newCall(request).enqueue(DrawPictureCallback(listener, gson, answer))
    }
}
