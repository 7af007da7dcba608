/*
 * Receives the response to a draw-task start request. On code 1 it reports the started task
 * through the static DrawPictureManager.callback. It then schedules message 1001 on the manager's
 * handler two seconds later so progress can be polled. Any other code, or an error, reports a
 * failure through the same callback, if one is set.
 */
package com.galvibex.generatemaster.manager;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.galvibex.generatemaster.bean.AiDrawStartTaskBean;
import com.galvibex.generatemaster.httpnet.Response;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class StartTaskObserver implements Observer {
    public final DrawPictureManager manager;
    public final String prompt;
    public final int taskId;

    public StartTaskObserver(DrawPictureManager manager, String prompt, int taskId) {
        this.manager = manager;
        this.prompt = prompt;
        this.taskId = taskId;
    }

    @Override
    public void onNext(Object response) {
        Response result = (Response) response;
        if (result.code == 1) {
            AiDrawStartTaskBean startTaskBean = (AiDrawStartTaskBean) result.result;
            DrawCallback callback = DrawPictureManager.callback;
            if (callback != null) {
                callback.onTaskStarted(startTaskBean, this.prompt, this.taskId);
            }

            Message msg = new Message();
            msg.what = 1001;
            // arg1 carries the text-to-image id from the server, and arg2 carries the local task
            // id.
            msg.arg1 = startTaskBean.getTextToImageId();
            msg.arg2 = this.taskId;
            ((Handler) this.manager.handler).sendMessageDelayed(msg, 2000L);
        } else {
            DrawCallback callback = DrawPictureManager.callback;
            if (callback != null) {
                // The server's code and msg are passed through; the final false is the same on
                // every failure path here.
                callback.onTaskFailed(result.code, this.taskId, result.msg, false);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        DrawCallback callback = DrawPictureManager.callback;
        if (callback != null) {
            String message;
            if (TextUtils.isEmpty(e.getMessage())) {
                // Fallback text used when the throwable has no message; the code is reported as 0.
                message = "生图失败，请稍后重试";
            } else {
                message = e.getMessage();
            }

            callback.onTaskFailed(0, this.taskId, message, false);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
