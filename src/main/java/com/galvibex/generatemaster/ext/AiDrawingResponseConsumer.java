/*
 * Receives a network Response about one AiDrawingItemBean as an RxJava Consumer. Both kind values
 * run the same steps in handleResponse: a null check on the response, Gson serialization, and a
 * read of the item's text-to-image id. Neither the Response nor the item is changed.
 */
package com.galvibex.generatemaster.ext;

import com.google.gson.Gson;
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;
import com.galvibex.generatemaster.httpnet.Response;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

public final class AiDrawingResponseConsumer implements Consumer {
    public final int kind;

    public final AiDrawingItemBean bean;

    public AiDrawingResponseConsumer(AiDrawingItemBean aiDrawingItemBean, int kind) {
        this.kind = kind;
        this.bean = aiDrawingItemBean;
    }

    /**
     * Both branches are identical, so kind has no effect here. A null response throws from the
     * Kotlin parameter check before anything else runs.
     */
    public final void handleResponse(Response response) {
        int kind = this.kind;
        AiDrawingItemBean aiDrawingItemBean = this.bean;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "bean");
                new Gson().toJson(response);
                aiDrawingItemBean.getTextToImageId();
                return;
            default:
                Intrinsics.checkNotNullParameter(response, "bean");
                new Gson().toJson(response);
                aiDrawingItemBean.getTextToImageId();
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException if the stream delivers anything other than a
        // Response.
        switch (this.kind) {
            case 0:
                handleResponse((Response) obj);
                return;
            default:
                handleResponse((Response) obj);
                return;
        }
    }
}
