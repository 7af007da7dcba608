/*
 * When a request fails, reloads the video state through AIDrawingExtKt.loadVideo while the
 * fragment's shared totalCount is 0, 1 or 2, incrementing it on each reload. Starting from 0, at
 * most three retries run. At 3, or below 0, the error is dropped without a reload.
 */
package com.galvibex.generatemaster.ext;

import kotlin.jvm.internal.Intrinsics;

import com.galvibex.generatemaster.fragment.MyWorksFragment;

import io.reactivex.rxjava3.functions.Consumer;

import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;

/**
 * 请求失败时重新加载，计数未满 3 次时重试
 */
public final class RetryErrorConsumer implements Consumer {

    public final TucsonVideoDaoBean state;
    public final MyWorksFragment fragment;

    public RetryErrorConsumer(TucsonVideoDaoBean state,
            MyWorksFragment fragment) {
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        Intrinsics.checkNotNullParameter(throwable, "it");
        int totalCount = fragment.totalCount;
        if (totalCount >= 0 && totalCount < 3) {
            fragment.totalCount = totalCount + 1;
            AIDrawingExtKt.loadVideo(state, fragment);
        }
        throwable.getMessage();
    }
}
