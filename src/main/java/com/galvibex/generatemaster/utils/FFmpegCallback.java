/*
 * Turns FFmpeg command events into a single Function1 result: the output path on completion and an
 * empty string on cancel or error. The receiver therefore tells success from failure by whether
 * the string is empty. Both mode values behave the same in every event, and progress and start
 * pass nothing to the callback.
 */
package com.galvibex.generatemaster.utils;

import com.coder.ffmpeg.call.IFFmpegCallBack;

import kotlin.jvm.functions.Function1;

public final class FFmpegCallback implements IFFmpegCallBack {

    public final int mode;
    public final Function1 callback;
    public final String path;

    public FFmpegCallback(Function1 intCallback, String str, int i) {
        this.mode = i;
        this.callback = intCallback;
        this.path = str;
    }

    @Override
    public final void onCancel() {
        int i = mode;
        Function1 intCallback = callback;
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
        Function1 intCallback = callback;
        switch (i) {
            case 0:
                System.currentTimeMillis();
                // path is the target file named when the command was built, passed on without
                // checking that the file exists.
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
        Function1 intCallback = callback;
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
