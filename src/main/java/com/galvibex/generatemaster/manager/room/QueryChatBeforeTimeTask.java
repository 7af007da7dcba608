/*
 * Loads one page of chat history on whatever thread calls run, then hands it to the main thread.
 * It selects at most ten rows of the chat table in the given category whose save_time is earlier
 * than time. The rows are taken by descending id, flipped into ascending order, and posted to
 * callBack through a Handler on the main Looper. The database comes from roomBase.chatDao(), whose
 * indexStorage must hold a RoomDatabase.
 */
package com.galvibex.generatemaster.manager.room;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import com.galvibex.generatemaster.bean.dao.AiChatItemBean;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;

public final class QueryChatBeforeTimeTask implements Runnable {
    public final RoomParentManger roomBase;
    public final int category;
    /**
     * Receives the loaded list on the main thread; it is not called at all if the query or mapping
     * throws.
     */
    public final Function1<? super java.util.List<AiChatItemBean>, kotlin.Unit> callBack;
    /**
     * Exclusive upper bound, compared against save_time.
     */
    public final long time;

    public QueryChatBeforeTimeTask(RoomParentManger roomBase, long time, int category, Function1<? super java.util.List<AiChatItemBean>, kotlin.Unit> callBack) {
        this.roomBase = roomBase;
        this.time = time;
        this.category = category;
        this.callBack = callBack;
    }

    @Override
    public final void run() {
        RoomParentManger roomBase = this.roomBase;
        // Throws NullPointerException at once if roomBase or callBack is null, before any query
        // runs.
        Intrinsics.checkNotNull(roomBase, "$roomBase");
        Function1 callBack = this.callBack;
        Intrinsics.checkNotNull(callBack, "$callBack");
        ArrayList arrayList = new ArrayList();
        RoomCacheManager chatDao = roomBase.chatDao();
        chatDao.getClass();
        // Filters by save_time but orders by id, so the ten rows are those with the highest ids
        // among the rows saved before time.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM huolingaimaster_ai_chat_table WHERE save_time < ? AND category = ? ORDER BY id DESC LIMIT 10", 2);
        query.bindLong(1, this.time);
        query.bindLong(2, this.category);
        RoomDatabase database = (RoomDatabase) chatDao.indexStorage;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList records;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int problemIndex = CursorUtil.getColumnIndexOrThrow(cursor, "problem");
            int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
            int saveTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "save_time");
            int likeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "like_stamp");
            int viewTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewType");
            records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AiChatItemBean record = new AiChatItemBean();
                boolean idIsNull = cursor.isNull(idIndex);
                String answer = null;
                record.id = idIsNull ? null : Integer.valueOf(cursor.getInt(idIndex));
                record.category = cursor.getInt(categoryIndex);
                record.type = cursor.getInt(typeIndex);
                String problem;
                if (cursor.isNull(problemIndex)) {
                    problem = null;
                } else {
                    problem = cursor.getString(problemIndex);
                }
                // A NULL problem column makes this check throw, which ends run: the cursor is
                // still closed and the query released, but no callback is posted.
                Intrinsics.checkNotNull(problem, "<set-?>");
                record.problem = problem;
                // answer stays null for a NULL column, and setAnswer is given that null.
                if (!cursor.isNull(answerIndex)) {
                    answer = cursor.getString(answerIndex);
                }
                record.setAnswer(answer);
                record.saveTime = cursor.getLong(saveTimeIndex);
                record.likeStamp = cursor.getInt(likeStampIndex);
                record.viewType = cursor.getInt(viewTypeIndex);
                records.add(record);
            }
        } finally {
            cursor.close();
            query.release();
        }
        arrayList.addAll(records);
        // Turns the descending result into oldest-first order: rows 35 down to 26 reach callBack
        // as 26 up to 35.
        Collections.reverse(arrayList);
        // callBack runs later on the main thread, after run has already returned.
        new Handler(Looper.getMainLooper()).post(new MainThreadPost(new QueryItemsBeforeTimeTenStampCallback(arrayList, callBack), 1));
    }
}
