/*
 * Static helpers that read drawing rows through Room's cursor utilities and post the result to a
 * callback on the main Looper. queryIdToList builds a window around one id: the DAO's rows before
 * it with a count of 4, the row itself through a hand-written query, then the DAO's rows after it
 * with a count of 4. It also reports where the centre item sits in that window.
 * queryDrawingItemsBeforeTime loads up to twenty rows saved before a timestamp and returns them in
 * ascending id order. Both run their queries on the calling thread.
 */
package com.galvibex.generatemaster.manager.room;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;

import java.util.ArrayList;
import java.util.Collections;

public abstract class RoomQueryHelper {

    /**
     * 查找指定ID前后的列表
     *
     * @param roomBase  参照数据库
     * @param id       查找的参照物id
     * @param callBack 回调
     */
    public static void queryIdToList(RoomParentManger roomBase, int id, kotlin.jvm.functions.Function2 callBack) {
        ArrayList drawingList = new ArrayList<>();
        ArrayList beforeList = roomBase.drawingDao().queryItemsBeforeId(id, 4);
        // Taken before anything is added, this index equals the number of earlier rows. If three
        // rows come before, the index is 3, which is where the centre item lands after beforeList
        // is prepended.
        int currentItemIndex = beforeList.size();  //图片在队列中的位置
        AiDrawingDao drawingDao = roomBase.drawingDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM huolingaimaster_ai_drawing_table WHERE id = ? AND (view_type == 2 or view_type == 3) AND (type == 3005) ", 1);
        query.bindLong(1, id);
        ((RoomDatabase) drawingDao.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) drawingDao.database, query, false, null);
        AiDrawingItemBean currentItem;
        try {
            // Column indexes are looked up by name once, before any row is read. A renamed column
            // makes getColumnIndexOrThrow throw instead of reading the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int imgSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgSize");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int promptsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prompts");
            int realPromptsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realPrompts");
            int networkImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network_image");
            int cacheImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cache_image");
            int viewTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_type");
            int textToImageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text_to_imageId");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int saveTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "save_time");
            // Only the first row of the cursor is read.
            if (cursor.moveToFirst()) {
                currentItem = new AiDrawingItemBean();
                // Nullable columns are tested with isNull first, so a NULL id or string stays null
                // in the bean. Primitive fields are read directly.
                currentItem.setId(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
                currentItem.setImgSize(cursor.getInt(imgSizeIndex));
                currentItem.setType(cursor.getInt(typeIndex));
                currentItem.setPrompts(cursor.isNull(promptsIndex) ? null : cursor.getString(promptsIndex));
                currentItem.setRealPrompts(cursor.isNull(realPromptsIndex) ? null : cursor.getString(realPromptsIndex));
                currentItem.setNetworkImage(cursor.isNull(networkImageIndex) ? null : cursor.getString(networkImageIndex));
                currentItem.setCacheImage(cursor.isNull(cacheImageIndex) ? null : cursor.getString(cacheImageIndex));
                currentItem.setViewType(cursor.getInt(viewTypeIndex));
                currentItem.setTextToImageId(cursor.getInt(textToImageIdIndex));
                currentItem.setCategoryId(cursor.getInt(categoryIdIndex));
                currentItem.setSaveTime(cursor.getLong(saveTimeIndex));
            } else {
                currentItem = null;
            }
        } finally {
            // The cursor is closed even if reading a column throws, and query.release() runs on the
            // same path.
            cursor.close();
            query.release();
        }

        ArrayList afterList = roomBase.drawingDao().queryItemsAfterId(id, 4);
        // beforeList is reversed, so its order flips before joining. The final list is the earlier
        // rows, then currentItem, then the later rows.
        Collections.reverse(beforeList);

        drawingList.addAll(beforeList);
        // A null currentItem is still added, which keeps currentItemIndex pointing at its slot.
        drawingList.add(currentItem);
        drawingList.addAll(afterList);
        QueryIdToListCallback queryIdToList = new QueryIdToListCallback(drawingList, callBack ,  currentItemIndex);
        new Handler(Looper.getMainLooper()).post(new MainThreadPost(queryIdToList, 0));

    }

    /**
     * 加载时间戳之前的数据
     *
     * @param roomBase  参照数据库
     * @param stamp    时间戳
     * @param callBack 回调
     */
    public static void queryDrawingItemsBeforeTime(RoomParentManger roomBase, long stamp, kotlin.jvm.functions.Function1 callBack) {
        ArrayList drawingList = new ArrayList<>();
        AiDrawingDao drawingDao = roomBase.drawingDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM huolingaimaster_ai_drawing_table WHERE save_time < ?  ORDER BY id DESC LIMIT 20", 1);
        query.bindLong(1, stamp);
        ((RoomDatabase) drawingDao.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) drawingDao.database, query, false, null);
        ArrayList imgItemList;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int imgSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgSize");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int promptsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prompts");
            int realPromptsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realPrompts");
            int networkImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network_image");
            int cacheImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cache_image");
            int viewTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_type");
            int textToImageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text_to_imageId");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int saveTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "save_time");
            // getCount sizes the list to the number of rows the cursor holds.
            imgItemList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AiDrawingItemBean item = new AiDrawingItemBean();
                item.setId(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
                item.setImgSize(cursor.getInt(imgSizeIndex));
                item.setType(cursor.getInt(typeIndex));
                item.setPrompts(cursor.isNull(promptsIndex) ? null : cursor.getString(promptsIndex));
                item.setRealPrompts(cursor.isNull(realPromptsIndex) ? null : cursor.getString(realPromptsIndex));
                item.setNetworkImage(cursor.isNull(networkImageIndex) ? null : cursor.getString(networkImageIndex));
                item.setCacheImage(cursor.isNull(cacheImageIndex) ? null : cursor.getString(cacheImageIndex));
                item.setViewType(cursor.getInt(viewTypeIndex));
                item.setTextToImageId(cursor.getInt(textToImageIdIndex));
                item.setCategoryId(cursor.getInt(categoryIdIndex));
                item.setSaveTime(cursor.getLong(saveTimeIndex));
                imgItemList.add(item);
            }
        } finally {
            cursor.close();
            query.release();
        }

        drawingList.addAll(imgItemList );
        // Reversing turns the descending-id order into ascending: ids 50 down to 31 come back as
        // 31 up to 50.
        Collections.reverse(drawingList);
        QueryDrawingItemsBeforeTimeTenStampCallback queryBefore = new QueryDrawingItemsBeforeTimeTenStampCallback(drawingList, callBack);
        // The list reaches callBack on the main thread through MainThreadPost.
        new Handler(Looper.getMainLooper()).post(new MainThreadPost(queryBefore, 0));
    }
}
