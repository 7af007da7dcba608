/*
 * Error handler for a progress request: it reports code 0 with the stored request id to the static
 * draw callback, if one is set.
 */
package com.galvibex.generatemaster.manager;

import io.reactivex.rxjava3.functions.Consumer;

public final class TaskErrorConsumer implements Consumer {

    public final int requestId;

    public TaskErrorConsumer(int requestId) {
        this.requestId = requestId;
    }

    @Override
    public final void accept(Object throwable) {
        DrawCallback callback = DrawPictureManager.callback;
        if (callback != null) {
            callback.onProgress(0, this.requestId);
        }
    }
}
