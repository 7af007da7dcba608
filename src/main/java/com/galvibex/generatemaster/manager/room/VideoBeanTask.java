/*
 * Runs one video-table write chosen by operation and reports the outcome on the main thread. The
 * value 0 inserts bean, 1 deletes it, and any other value updates it, each through
 * roomBase.videoDao(). Exceptions from the DAO are caught, so a callback is posted on every path.
 * After an insert it carries the new id or -1, after a delete the delete result or -1, and after
 * an update no value.
 */
package com.galvibex.generatemaster.manager.room;

import android.os.Handler;
import android.os.Looper;

import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class VideoBeanTask implements Runnable {
    /**
     * Selects the branch in run: 0 inserts, 1 deletes, and anything else updates.
     */
    public final int operation;
    public final RoomParentManger roomBase;
    public final TucsonVideoDaoBean bean;
    public final Function1 callBack;

    /**
     * The operation code is the last constructor argument, even though it is the first field.
     */
    public VideoBeanTask(RoomParentManger manger, TucsonVideoDaoBean generateTask, Function1 intCallback, int i) {
        this.operation = i;
        this.roomBase = manger;
        this.bean = generateTask;
        this.callBack = intCallback;
    }

    @Override
    public final void run() {
        int operation = this.operation;
        Function1 intCallback = this.callBack;
        TucsonVideoDaoBean videoBean = this.bean;
        RoomParentManger roomBase = this.roomBase;
        switch (operation) {
            case 0:
                // These checks throw NullPointerException before any DAO call if an argument was
                // null.
                Intrinsics.checkNotNull(roomBase, "$roomBase");
                Intrinsics.checkNotNull(videoBean, "$bean");
                Intrinsics.checkNotNull(intCallback, "$callBack");
                long id;
                try {
                    // For an id above Integer.MAX_VALUE the cast below keeps only the low 32 bits,
                    // while the callback still receives the full long.
                    id = roomBase.videoDao().insert(videoBean);
                    // The row's id, so that later updates and deletes of this same task find the row.
                    videoBean.id = (int) id;
                } catch (Exception e) {
                    e.getMessage();
                    // -1 tells the callback the insert failed; bean.id is left unchanged.
                    id = -1L;
                }
                new Handler(Looper.getMainLooper()).post(new MainThreadPost(new InsertVideoBeanCallback(intCallback, id), 1));
                return;
            case 1:
                Intrinsics.checkNotNull(roomBase, "$roomBase");
                Intrinsics.checkNotNull(videoBean, "$bean");
                Intrinsics.checkNotNull(intCallback, "$callBack");
                int i2;
                try {
                    i2 = roomBase.videoDao().delete(videoBean);
                } catch (Exception unused) {
                    // -1 tells the callback the delete failed.
                    i2 = -1;
                }
                new Handler(Looper.getMainLooper()).post(new MainThreadPost(new DeleteVideoBeanCallback(intCallback, i2), 1));
                return;
            // Covers every operation other than 0 and 1, for example 2.
            default:
                Intrinsics.checkNotNull(roomBase, "$roomBase");
                Intrinsics.checkNotNull(videoBean, "$bean");
                Intrinsics.checkNotNull(intCallback, "$callBack");
                try {
                    roomBase.videoDao().update(videoBean);
                } catch (Exception e2) {
                    e2.getMessage();
                }
                // UpdateVideoBeanCallback carries no result, so it is posted the same way whether
                // update succeeded or threw.
                new Handler(Looper.getMainLooper()).post(new MainThreadPost(new UpdateVideoBeanCallback(intCallback), 1));
                return;
        }
    }
}
