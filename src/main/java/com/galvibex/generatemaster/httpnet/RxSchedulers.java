/*
 * RxJava transformers that run upstream work on the io scheduler and deliver results on the
 * Android main thread; the second one also unwraps the server's Response envelope.
 */
package com.galvibex.generatemaster.httpnet;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Rxjava 线程切换
 */
public class RxSchedulers {

    /**
     * 线程切换
     *
     * @param <T> 指定的泛型类型
     * @return ObservableTransformer
     */
    public static <T> ObservableTransformer<T, T> applyGlobalSchedulers() {
        return flowable -> flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 执行线程切换 + 用于处理返回结果
     */
    public static <T> ObservableTransformer<Response<T>, T> applySchedulers() {
        // The flatMap comes after observeOn, so unwrapping and the resulting errors happen on the
        // main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    //服务器自定义的code
                    if (response.code == 1) {
                        if (response.result != null) {
                            return Observable.just(response.result);
                        } else {
                            return Observable.error(new RuntimeException(response.msg));
                        }
                    } else {
                        return Observable.error(new Exception(response.msg));
                    }
                });
    }

}
