package com.galvibex.generatemaster.manager.room;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import androidx.room.c0_2;
import androidx.room.y_2;

import beans.ChatRecord;

import kotlin.jvm.functions.Function1;

import checks.Checks;

import dbutil.CursorHelper;
import dbutil.QueryHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Loads up to ten chat records of one category saved strictly before time. They are handed to the
 * callback oldest first, on the main thread.
 */
public final class QueryChatBeforeTimeTask implements Runnable {
    public final RoomParentManger roomBase;
    public final int category;
    public final Function1 callBack;
    public final long time;

    public QueryChatBeforeTimeTask(RoomParentManger roomBase, long time, int category, Function1 callBack) {
        this.roomBase = roomBase;
        this.time = time;
        this.category = category;
        this.callBack = callBack;
    }

    @Override
    public final void run() {
        RoomParentManger roomBase = this.roomBase;
        Checks.checkNotNull(roomBase, "$roomBase");
        Function1 callBack = this.callBack;
        Checks.checkNotNull(callBack, "$callBack");
        ArrayList arrayList = new ArrayList();
        AiChatDao chatDao = roomBase.chatDao();
        chatDao.getClass();
        c0_2 query = c0_2.X(2,
                "SELECT * FROM huolingaimaster_ai_chat_table WHERE save_time < ? AND category = ? ORDER BY id DESC LIMIT 10");
        query.K(1, this.time);
        query.K(2, this.category);
        y_2 database = (y_2) chatDao.database;
        database.b();
        Cursor cursor = QueryHelper.query(database, query);
        ArrayList records;
        try {
            int idIndex = CursorHelper.getColumnIndexOrThrow(cursor, "id");
            int categoryIndex = CursorHelper.getColumnIndexOrThrow(cursor, "category");
            int typeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "type");
            int problemIndex = CursorHelper.getColumnIndexOrThrow(cursor, "problem");
            int answerIndex = CursorHelper.getColumnIndexOrThrow(cursor, "answer");
            int saveTimeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "save_time");
            int likeStampIndex = CursorHelper.getColumnIndexOrThrow(cursor, "like_stamp");
            int viewTypeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "viewType");
            records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ChatRecord record = new ChatRecord();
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
                // problem goes through checkNotNull, while a NULL answer is passed to setAnswer as
                // null.
                Checks.checkNotNull(problem, "<set-?>");
                record.problem = problem;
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
            // The cursor and the query are released even when a column lookup throws.
            cursor.close();
            query.Y();
        }
        arrayList.addAll(records);
        // Turns newest-first into oldest-first: ids 50..41 become 41..50.
        Collections.reverse(arrayList);
        // The query runs on the calling thread, and only the callback is moved to the main looper.
        new Handler(Looper.getMainLooper()).post(new MainThreadPost(new RoomManager$queryItemsBeforeTimeTenStamp$1$1(arrayList, callBack), 1));
    }
}
