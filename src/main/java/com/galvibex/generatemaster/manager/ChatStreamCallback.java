/*
 * Reads an OkHttp streaming chat response line by line, parses each "data:" line as JSON, and
 * reports the growing reply text to the listener, which is cast to AiStreamCallback. Network
 * errors, a bad HTTP status, read errors and lines without "data:" are reported with the failure
 * code and empty text. The shared StringBuilder accumulates deltas across chunks. The static
 * AiChatHelper.stopped flag is checked after each chunk to end the stream early.
 */
package com.galvibex.generatemaster.manager;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.adapter.AiStreamCallback;
import com.galvibex.generatemaster.bean.AiDoubaoApiStreamResult;
import com.galvibex.generatemaster.bean.HttpResponseState;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ChatStreamCallback implements Callback {
    public final ChatListener chatListener;
    public final Gson gson;
    public final StringBuilder content;
    public final Context context;

    public ChatStreamCallback(ChatListener chatListener, List sessionMessages, Gson gson, StringBuilder content, Context context) {
        this.chatListener = chatListener;
        this.gson = gson;
        this.content = content;
        this.context = context;
    }

    /**
     * A network error reaches the listener as the failure code with a null chunk and empty text.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        int code = HttpResponseState.Failure.code;
        ((AiStreamCallback) chatListener).onChunk(code, null, "");
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            ResponseBody returnBody = response.body();
            if (returnBody != null) {
                // The body is consumed as text lines; closing the reader when the block ends also
                // closes the stream.
                try (BufferedReader bufferedReader = new BufferedReader(returnBody.charStream())) {
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        if (TextUtils.isEmpty(line)) {
                            continue;
                        }
                        if (line.contains("data:")) {
                            // Takes everything after the first colon and trims it, so "data:
                            // {...}" yields "{...}".
                            String result = line.substring(line.indexOf(":") + 1).trim();
                            // The terminating marker line is skipped without any callback.
                            if (!result.contains("[DONE]")) {
                                AiDoubaoApiStreamResult apiResult = gson.fromJson(result,
                                        new TypeToken<AiDoubaoApiStreamResult>() {
                                        }.getType());
                                if (apiResult != null && apiResult.getChoices() != null) {
                                    // Only the first choice is read.
                                    AiDoubaoApiStreamResult.ChoicesBean choicesBean = (AiDoubaoApiStreamResult.ChoicesBean) apiResult.getChoices().get(0);
                                    // Each callback receives the full text so far, not just this
                                    // delta.
                                    content.append(choicesBean.getDelta().getContent());
                                    // When a stop was requested, the body is closed and the finish
                                    // reason is forced to "stop". The chunk is still delivered,
                                    // and then the loop exits.
                                    boolean stopRequested = AiChatHelper.stopped;
                                    if (stopRequested) {
                                        returnBody.close();
                                        choicesBean.setFinish_reason("stop");
                                    }
                                    choicesBean.getFinish_reason().equals("stop");
                                    int code = HttpResponseState.Success.code;
                                    ((AiStreamCallback) chatListener).onChunk(code, choicesBean, content.toString());
                                    if (stopRequested) {
                                        break;
                                    }
                                }
                            }
                        } else {
                            // 非数据行：在主线程提示错误，并回调失败
                            Executor executor;
                            // onResponse runs off the main thread, so the toast is posted through
                            // the main executor on API 28 and up, or through a main-looper Handler
                            // below that.
                            if (Build.VERSION.SDK_INT >= 28) {
                                executor = context.getMainExecutor();
                            } else {
                                Handler handler = new Handler(context.getMainLooper());
                                executor = handler::post;
                            }
                            executor.execute(() -> Toast.makeText(context,
                                    context.getString(R.string.app_ai_chat_callback_error), Toast.LENGTH_SHORT).show());
                            // Reading continues after a non-data line, so each such line produces
                            // its own toast and failure callback.
                            int code = HttpResponseState.Failure.code;
                            ((AiStreamCallback) chatListener).onChunk(code, null, "");
                        }
                    }
                } catch (IOException e) {
                    e.getMessage();
                    e.printStackTrace();
                    // A read error mid-stream reports failure; text already delivered stays in the
                    // builder.
                    int code = HttpResponseState.Failure.code;
                    ((AiStreamCallback) chatListener).onChunk(code, null, "");
                }
                returnBody.close();
            }
        } else {
            // A non-2xx response is closed unread and reported as a failure.
            response.close();
            int code = HttpResponseState.Failure.code;
            ((AiStreamCallback) chatListener).onChunk(code, null, "");
        }
    }
}
