/*
 * Handles one progress response. With code 1 and no image URL yet, it re-posts message 1001 to the
 * manager's handler two seconds later with the same ids, which repeats the poll. With a URL it
 * loads the image on a new thread. Any other code goes to the static callback's onProgress with
 * the request id.
 */
package com.galvibex.generatemaster.manager;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galvibex.generatemaster.bean.AiDrawTaskProgressBean;
import com.galvibex.generatemaster.httpnet.Response;

import io.reactivex.rxjava3.functions.Consumer;

public final class TaskProgressConsumer implements Consumer {
    public final DrawPictureManager manager;
    public final int taskId;
    public final int requestId;

    public TaskProgressConsumer(DrawPictureManager manager, int taskId, int requestId) {
        this.manager = manager;
        this.taskId = taskId;
        this.requestId = requestId;
    }

    @Override
    public final void accept(Object o) {
        Response response = (Response) o;
        DrawPictureManager manager = this.manager;
        new Gson().toJson(response);
        int code = response.code;

        if (code == 1) {
            AiDrawTaskProgressBean taskProgressBean = (AiDrawTaskProgressBean) response.result;
            // An empty or missing URL means the image is not ready yet.
            if (TextUtils.isEmpty(taskProgressBean.getImageUrl())) {
                // 图片尚未生成，稍后再次查询进度
                Message msg = new Message();
                msg.what = 1001;
                msg.arg1 = taskId;
                msg.arg2 = requestId;
                ((Handler) manager.handler).sendMessageDelayed(msg, 2000L);
            } else {
                String url = taskProgressBean.getImageUrl();
                // A plain thread keeps the image load off the thread that delivers the response.
                new Thread(() -> manager.loadImage(url, requestId)).start();
            }
        } else {
            DrawCallback callback = DrawPictureManager.callback;
            if (callback != null) {
                callback.onProgress(code, requestId);
            }
        }

    }
}
