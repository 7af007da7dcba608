/*
 * Runs a batch delete and reports the outcome on the main looper. Kind 0 deletes the given list
 * through the drawing DAO, and any other value goes through the video DAO. The count the DAO
 * returns, or -1 if it threw, is wrapped in a callback object for that kind and posted through
 * MainThreadPost, so callBack runs on the main thread. The DAO call itself runs on whatever thread
 * calls run().
 */
package com.galvibex.generatemaster.manager.room;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class DeleteRoomTask implements Runnable {

    // 0: 删除绘画记录，其他: 删除视频记录
    public final int kind;

    public final RoomParentManger roomBase;

    public final List list;

    public final kotlin.jvm.functions.Function1 callBack;

    public DeleteRoomTask(RoomParentManger roomBase, List bean, kotlin.jvm.functions.Function1 callBack, int kind) {
        this.kind = kind;
        this.roomBase = roomBase;
        this.list = bean;
        this.callBack = callBack;
    }

    @Override
    public final void run() {
        // deleteNum is set to -1 when the DAO call throws, so the callback can tell a failure from
        // a delete that removed zero rows.
        int deleteNum;
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callBack = this.callBack;
        List list = this.list;
        RoomParentManger roomBase = this.roomBase;
        switch (kind) {
            case 0:
                try {
                    deleteNum = roomBase.drawingDao().deleteByIds(list);
                } catch (Exception e) {
                    e.getMessage();
                    deleteNum = -1;
                }
                DeleteDrawingListCallback deleteRoomTask = new DeleteDrawingListCallback(callBack, deleteNum);
                // A Handler bound to the main Looper can post from any thread. The second
                // MainThreadPost argument is 0 here and 1 in the other branch.
                new Handler(Looper.getMainLooper()).post(new MainThreadPost(deleteRoomTask, 0));
                break;

            default:
                try {
                    deleteNum = roomBase.videoDao().deleteAll(list);
                }catch (Exception e){
                    deleteNum = -1;
                }
                DeleteVideoListCallback deleteRoomTask2 = new DeleteVideoListCallback(callBack, deleteNum);
                new Handler(Looper.getMainLooper()).post(new MainThreadPost(deleteRoomTask2, 1));
                break;
        }
    }
}
