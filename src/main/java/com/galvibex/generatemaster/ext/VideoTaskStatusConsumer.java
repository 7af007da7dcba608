/*
 * Handles each polled status of a video generation task. It schedules the next poll, copies the
 * status into the stored task, sets timing and loading flags, and saves the task to the database
 * on a new thread. The fragment fields handler7, loaded2 and refreshing carry state between polls.
 */
package com.galvibex.generatemaster.ext;

import android.content.Context;


import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.galvibex.generatemaster.bean.TucsonVideoItemBean;
import com.galvibex.generatemaster.fragment.MyWorksFragment;
import com.galvibex.generatemaster.manager.room.RoomParentManger;
import com.galvibex.generatemaster.manager.room.VideoBeanTask;
import com.galvibex.generatemaster.utils.AppUtils;

import io.reactivex.rxjava3.functions.Consumer;

import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;

public final class VideoTaskStatusConsumer implements Consumer {

    public final MyWorksFragment fragment;

    public final TucsonVideoDaoBean state;

    public final Context mContent;

    public VideoTaskStatusConsumer(
            MyWorksFragment fragment,
            TucsonVideoDaoBean state,
            Context mContent) {
        this.fragment = fragment;
        this.state = state;
        this.mContent = mContent;
    }

    @Override
    public void accept(Object o) {
        TucsonVideoItemBean itemBean = (TucsonVideoItemBean) o;
        Intrinsics.checkNotNullParameter(itemBean, "it");

        new Gson().toJson(itemBean);

        // Statuses 1 and 2 keep polling: loadVideo runs again 2 seconds later on the fragment's
        // handler, even if the update below is skipped.
        if (itemBean.getTaskStatus() == 1 || itemBean.getTaskStatus() == 2) {
            fragment.handler7.postDelayed(() -> AIDrawingExtKt.loadVideo(state, fragment), 2000L);
        }

        fragment.loaded2 = true;
        TucsonVideoDaoBean generateTask1 = state;
        // A changed status reopens the refreshing guard. When the status is unchanged and
        // refreshing is already true, the rest of the update is skipped.
        if (generateTask1.getStatus() != itemBean.getTaskStatus()) {
            fragment.refreshing = false;
        }

        if (fragment.refreshing) {
            return;
        }
        fragment.refreshing = true;

        // 更新任务状态
        TucsonVideoDaoBean generateTask2 = state;
        generateTask2.videoItem = itemBean;

        // Incoming status 3 is stored as status 2 with completed set to true; any other status is
        // copied unchanged with completed set to false.
        if (itemBean.getTaskStatus() == 3) {
            generateTask2.setStatus(2);
            generateTask2.completed = true;
        } else {
            generateTask2.setStatus(itemBean.getTaskStatus());
            generateTask2.completed = false;
        }

        // Set only once, on the first status-2 result. For example, an ETA of 10 minutes puts
        // endTime 15 minutes (900000 ms) after the current time.
        if (itemBean.getTaskStatus() == 2 && state.startTime == 0L) {
            // 记录开始时间（用于计算超时）
            state.startTime = System.currentTimeMillis();
            state.endTime = System.currentTimeMillis()
                    + ((itemBean.getEtaMinutes() + 5) * 60L * 1000L);
        }

        // 状态为 3~5 时清除视频加载标记
        if (itemBean.getTaskStatus() >= 3 && itemBean.getTaskStatus() < 6) {
            AppUtils.putBoolean("is_load_video", false);
            fragment.loaded2 = false;
        }

        //刷新总数据以及对应的状态
        TucsonVideoDaoBean generateTask3 = state;
        Context appContext = mContent;

        Intrinsics.checkNotNullExpressionValue(appContext, "$mContent");
        // The save runs off the main thread, and NetWorkCallback receives the same task and
        // fragment.
        NetWorkCallback onSaved = new NetWorkCallback(generateTask3, fragment);
        RoomParentManger roomParentManger = RoomParentManger.Companion.getInstance(appContext);
        new Thread(new VideoBeanTask(roomParentManger, generateTask3, onSaved, 2)).start();
    }
}
