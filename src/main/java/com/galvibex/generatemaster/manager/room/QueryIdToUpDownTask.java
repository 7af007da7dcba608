/*
 * Fetches the drawing row next to a given id and hands the result to callBack on the main thread.
 * When isUp is true it reads rows before the id, otherwise rows after it, passing 1 as the count
 * to the DAO. The DAO query runs on whatever thread calls run(), and only the callback is posted
 * to the main Looper.
 */
package com.galvibex.generatemaster.manager.room;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class QueryIdToUpDownTask implements Runnable {
    public final boolean isUp;
    public final RoomParentManger roomBase;
    public final int itemId;
    public final kotlin.jvm.functions.Function1 callBack;

    public QueryIdToUpDownTask(boolean isUp, RoomParentManger roomBase, int id, kotlin.jvm.functions.Function1 callBack) {
        this.isUp = isUp;
        this.roomBase = roomBase;
        this.itemId = id;
        this.callBack = callBack;
    }

    @Override
    public final void run() {
        RoomParentManger roomBase = this.roomBase;
        kotlin.jvm.functions.Function1 callBack = this.callBack;
        // The DAO result is copied into this fresh list before it is handed to the callback
        // wrapper.
        ArrayList resultList = new ArrayList<>();
        boolean isUp = this.isUp;
        int id = this.itemId;
        ArrayList currentRecord = isUp ? roomBase.drawingDao().queryItemsBeforeId(id, 1) : roomBase.drawingDao().queryItemsAfterId(id, 1);
        resultList.addAll(currentRecord);
        QueryIdToUpDownListCallback queryId = new QueryIdToUpDownListCallback(resultList, callBack);
        // Posting through a Handler on the main Looper moves the callback onto the main thread
        // from any worker thread.
        new Handler(Looper.getMainLooper()).post(new MainThreadPost(queryId, 0));

    }
}
