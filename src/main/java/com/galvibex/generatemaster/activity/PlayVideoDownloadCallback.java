/*
 * Receives the outcome of a video download as a state string and switches the player screen from
 * the remote copy to the local file. invoke posts the work to the UI thread through runOnUiThread.
 * There the result handler closes the delay dialog, picks the local path, records it on the
 * activity and on the bean, and writes the bean on a background thread. It then finishes whichever
 * save or share action downloadStatus was holding.
 */
package com.galvibex.generatemaster.activity;

import android.text.TextUtils;

import com.galvibex.generatemaster.manager.room.RoomParentManger;
import com.galvibex.generatemaster.manager.room.VideoBeanTask;

import java.io.File;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;

public final class PlayVideoDownloadCallback implements Function1 {
    public final PlayVideoActivity activity;

    /**
     * Download target file; its path is used whenever the reported state is empty.
     */
    public final File file;

    public PlayVideoDownloadCallback(PlayVideoActivity playVideoActivity, java.io.File file) {
        this.activity = playVideoActivity;
        this.file = file;
    }

    @Override // callback.IntCallback
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null state throws here before anything is posted. An empty state is allowed and
        // handled in applyDownloadResult.
        Intrinsics.checkNotNullParameter(str, "state");
        this.activity.runOnUiThread(() -> applyDownloadResult(this.activity, str, this.file));
        return Unit.INSTANCE;
    }

    public static void applyDownloadResult(PlayVideoActivity playVideoActivity, String str, java.io.File file) {
        Intrinsics.checkNotNullParameter(playVideoActivity, "this$0");
        Intrinsics.checkNotNullParameter(str, "$state");
        Intrinsics.checkNotNullParameter(file, "$file");
        playVideoActivity.stopDelayDialog();
        // An empty state means no path was reported, so the target file's path is used. A
        // non-empty state is taken as the path itself.
        if (TextUtils.isEmpty(str)) {
            String path = file.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
            str = path;
        }
        String str2 = str;
        playVideoActivity.videoPath = str2;
        // Clearing isRemote makes later save and share clicks act on the local file at once
        // instead of deferring through downloadStatus.
        playVideoActivity.isRemote = false;
        TucsonVideoDaoBean generateTask = playVideoActivity.bean;
        // Without a bean, only the activity's path and flag change and nothing is written to the
        // database.
        if (generateTask != null) {
            Intrinsics.checkNotNullParameter(str2, "<set-?>");
            generateTask.cacheVideoPath = str2;
            TucsonVideoDaoBean generateTask2 = playVideoActivity.bean;
            Intrinsics.checkNotNull(generateTask2);
            PlayVideoActivity.DownloadNoOpCallback callBack = new PlayVideoActivity.DownloadNoOpCallback();
            Intrinsics.checkNotNullParameter(callBack, "callBack");
            RoomParentManger manger = RoomParentManger.Companion.getInstance(playVideoActivity);
            // The bean carrying its new cacheVideoPath is written on a plain new Thread, so the UI
            // thread does not wait for the database.
            new Thread(new VideoBeanTask(manger, generateTask2, callBack, 2)).start();
        }
        int i = playVideoActivity.downloadStatus;
        // Status 1, set by the save click, saves the file in a GlobalScope coroutine. Status 2,
        // set by the share click, shares it and resets the status to 0. Any other value does
        // nothing more.
        if (i == 1) {
            kotlin.jvm.functions.Function2 block = (scope, continuation) -> { new PlayVideoActivity.SaveDownloadedVideo(playVideoActivity).run(); return kotlin.Unit.INSTANCE; };
            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            CoroutineStart start = CoroutineStart.DEFAULT;
            CoroutineContext coroutineContext = kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(kotlinx.coroutines.GlobalScope.INSTANCE, context);
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // use the default dispatcher when the context has no interceptor
            if (coroutineContext != defaultDispatcher && coroutineContext.get(kotlin.coroutines.ContinuationInterceptor.Key) == null) {
                coroutineContext = coroutineContext.plus(defaultDispatcher);
            }
            kotlinx.coroutines.Job coroutine;
            if (start.isLazy()) {
                coroutine = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, coroutineContext, start, block);
            } else {
                coroutine = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, coroutineContext, start, block);
            }
        } else if (i == 2) {
            playVideoActivity.shareVideo();
            playVideoActivity.downloadStatus = 0;
        }
    }
}
