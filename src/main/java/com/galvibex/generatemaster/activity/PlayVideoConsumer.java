/*
 * Receives the results of PlayVideoActivity's network calls, with kind choosing the handling. Kind
 * 0 streams a downloaded video body into an .mp4 file and hands the finished file to
 * DownloadVideoAction on a new thread. If the download fails, it shows a toast chosen by the
 * activity's downloadStatus. Kind 1 attaches a fetched video item to the activity's current task
 * and stores the task through the room manager, while kinds 2 and higher treat the value as an
 * error and go through onError.
 */
package com.galvibex.generatemaster.activity;

import android.widget.Toast;

import com.galvibex.generatemaster.bean.TucsonVideoItemBean;
import com.galvibex.generatemaster.manager.room.RoomParentManger;
import com.galvibex.generatemaster.manager.room.VideoBeanTask;
import com.galvibex.generatemaster.utils.CommonUtilsKt;

import io.ContextFileUtils;
import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.ResponseBody;
import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PlayVideoConsumer implements Consumer {
    public final int kind;
    public final PlayVideoActivity activity;

    /**
     * Kind 2 only reports the failure, but every other kind also closes the loading dialog and
     * finishes the activity, so an error there ends the player screen.
     */
    public final void onError(Throwable th) {
        PlayVideoActivity playVideoActivity = this.activity;
        switch (this.kind) {
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
                Toast.makeText(playVideoActivity, "删除失败", 0).show();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
                playVideoActivity.stopDelayDialog();
                CommonUtilsKt.showCustomToast(playVideoActivity, "视频播放错误");
                playVideoActivity.finish();
                return;
        }
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        PlayVideoActivity playVideoActivity = this.activity;
        switch (this.kind) {
            case 0: {
                ResponseBody responseBody = (ResponseBody) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(responseBody, "it");
                // Each download gets a new file inside the activity's ai_picture_to_video
                // directory, named after the current time in milliseconds, so earlier downloads
                // are kept unless two start in the same millisecond.
                String A = ContextFileUtils.getDirPath(playVideoActivity, "ai_picture_to_video");
                String str = System.currentTimeMillis() + ".mp4";
                File file = new File(A, str);
                int i2 = PlayVideoActivity.DEFAULT_MODE;
                playVideoActivity.getClass();
                boolean copied = false;
                boolean saved = false;
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    // The body is copied in chunks of up to 4096 bytes, and read returns -1 only
                    // at the end of the stream, which is the one point where the output is flushed
                    // and copied set.
                    byte[] bArr = new byte[4096];
                    inputStream = responseBody.byteStream();
                    fileOutputStream = new FileOutputStream(file);
                    while (true) {
                        int read = inputStream.read(bArr);
                        if (read == -1) {
                            fileOutputStream.flush();
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                    copied = true;
                } catch (IOException unused) {
                    // An IOException while opening or copying closes whatever was opened and
                    // leaves copied false, which ends in the failure toast below.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException unused2) {
                    }
                } catch (Throwable th) {
                    // A failure while closing turns the error into a failed download instead of rethrowing it
                    boolean closed = true;
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException unused3) {
                        closed = false;
                    }
                    if (closed) {
                        throw th;
                    }
                }
                // The streams are closed here only after a full copy, and if either close throws,
                // saved stays false and the download counts as failed.
                if (copied) {
                    try {
                        inputStream.close();
                        fileOutputStream.close();
                        saved = true;
                    } catch (IOException unused4) {
                    }
                }
                if (saved) {
                    // Only a fully written and closed file reaches this callback, which runs on
                    // the thread started here rather than on the calling thread.
                    PlayVideoActivity.DownloadVideoAction downloadAction = new PlayVideoActivity.DownloadVideoAction(playVideoActivity, file);
                    // The arguments mean not started, not a daemon, no class loader, no name and
                    // the default priority, so the thread runs only once start is called on the
                    // next line.
                    Thread thread = kotlin.concurrent.ThreadsKt.thread(false, false, null, null, -1, downloadAction);
                    thread.start();
                    return;
                }
                // downloadStatus 1 shows a save failure toast and 2 a share failure toast, while
                // any other value fails without a message.
                int i3 = playVideoActivity.downloadStatus;
                if (i3 == 1) {
                    CommonUtilsKt.showCustomToast(playVideoActivity, "视频保存失败");
                } else if (i3 == 2) {
                    CommonUtilsKt.showCustomToast(playVideoActivity, "视频分享失败");
                }
                return;
            }
            case 1: {
                TucsonVideoItemBean tucsonVideoItemBean = (TucsonVideoItemBean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tucsonVideoItemBean, "it");
                TucsonVideoDaoBean generateTask = playVideoActivity.bean;
                // The item is set on the activity's current bean in place, and the check after it
                // throws NullPointerException when bean is null, so no save starts without a task.
                if (generateTask != null) {
                    generateTask.videoItem = tucsonVideoItemBean;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(generateTask);
                PlayVideoActivity.NetWorkCallback netWorkCallback = new PlayVideoActivity.NetWorkCallback(playVideoActivity, tucsonVideoItemBean);
                RoomParentManger b = RoomParentManger.Companion.getInstance(playVideoActivity);
                // The updated task is written on a new thread by VideoBeanTask with 2 as its last
                // argument, and NetWorkCallback receives the fetched item afterward.
                new Thread(new VideoBeanTask(b, generateTask, netWorkCallback, 2)).start();
                return;
            }
            // For these kinds the value must be a Throwable, or the cast throws ClassCastException
            // before onError runs.
            case 2:
                onError((Throwable) obj);
                return;
            default:
                onError((Throwable) obj);
                return;
        }
    }

    public PlayVideoConsumer(PlayVideoActivity playVideoActivity, int i2) {
        this.kind = i2;
        this.activity = playVideoActivity;
    }
}
