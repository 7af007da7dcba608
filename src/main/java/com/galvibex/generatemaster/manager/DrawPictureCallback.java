/*
 * Handles a non-streaming chat completion. The whole body is parsed as one JSON result, and the
 * first choice's message text is appended to the shared builder. The listener, cast to
 * DrawPictureResultHandler, then receives the success code with that choice. A network error, a
 * non-2xx status or a read error gives the failure code with a null choice.
 */
package com.galvibex.generatemaster.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvibex.generatemaster.bean.AiDoubaoApiResult;
import com.galvibex.generatemaster.bean.HttpResponseState;

import draw.DrawPictureResultHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class DrawPictureCallback implements Callback {
    public final DrawPictureListener listener;
    public final Gson gson;
    public final StringBuilder content;

    public DrawPictureCallback(DrawPictureListener listener, Gson gson, StringBuilder content) {
        this.listener = listener;
        this.gson = gson;
        this.content = content;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        int code = HttpResponseState.Failure.code;
        ((DrawPictureResultHandler) listener).onResult(code, null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            try {
                //非流式输出，只返回最终结果
                String result = response.body().string();
                AiDoubaoApiResult apiResult = gson.fromJson(result, new TypeToken<AiDoubaoApiResult>() {
                }.getType());
                // If the result or its choices list is null, no callback is made at all.
                if (apiResult != null && apiResult.getChoices() != null) {
                    AiDoubaoApiResult.ChoicesBean choicesBean = (AiDoubaoApiResult.ChoicesBean) apiResult.getChoices().get(0);
                    // The builder keeps earlier text, so reusing it across calls concatenates the
                    // replies.
                    this.content.append(choicesBean.getMessage().getContent());
                    choicesBean.getFinish_reason().equals("stop");

                    int code = HttpResponseState.Success.code;
                    ((DrawPictureResultHandler) listener).onResult(code, choicesBean);
                }

                // On an IOException the stack trace is printed and the listener receives Failure.
                response.close();
            } catch (IOException e) {
                e.printStackTrace();
                int code = HttpResponseState.Failure.code;
                ((DrawPictureResultHandler) listener).onResult(code, null);
            }
        } else {
            // A failed status is closed unread before the failure is reported.
            response.close();
            int code = HttpResponseState.Failure.code;
            ((DrawPictureResultHandler) listener).onResult(code, null);
        }

    }
}
