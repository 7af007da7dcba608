// Stand-in for the FFmpegCommand library (com.coder.ffmpeg), written from the app's callers,
// because FFmpegCommand is not on Maven Central.
package com.coder.ffmpeg.call;

/** Progress and outcome of one FFmpegCommand.runCmd call. */
public interface IFFmpegCallBack {
    void onStart();
    void onProgress(int progress, long pts);
    void onCancel();
    void onComplete();
    void onError(int code, String msg);
}
