package com.galvibex.generatemaster.utils;

import com.coder.ffmpeg.call.IFFmpegCallBack;

import callbacks.IntCallback;

public final class FFmpegCallback implements IFFmpegCallBack {

    public final int mode;
    public final IntCallback callback;
    public final String path;

    public FFmpegCallback(IntCallback intCallback, String str, int i) {
        this.mode = i;
        this.callback = intCallback;
        this.path = str;
    }

    @Override
    public final void onCancel() {
        int i = mode;
        IntCallback intCallback = callback;
        switch (i) {
            case 0:
                intCallback.invoke("");
                return;
            default:
                intCallback.invoke("");
                return;
        }
    }

    @Override
    public final void onComplete() {
        int i = mode;
        String str = path;
        IntCallback intCallback = callback;
        switch (i) {
            case 0:
                System.currentTimeMillis();
                intCallback.invoke(str);
                return;
            default:
                System.currentTimeMillis();
                intCallback.invoke(str);
                return;
        }
    }

    @Override
    public final void onError(int code, String str) {
        int i = mode;
        IntCallback intCallback = callback;
        switch (i) {
            case 0:
                intCallback.invoke("");
                return;
            default:
                intCallback.invoke("");
                return;
        }
    }

    @Override
    public final void onProgress(int i, long j) {
    }

    @Override
    public final void onStart() {
        switch (mode) {
            case 0:
                System.currentTimeMillis();
                return;
            default:
                System.currentTimeMillis();
                return;
        }
    }
}
