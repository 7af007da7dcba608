/*
 * Reads and writes rows of the drawing table through Room when the instance is built with the
 * RoomDatabase constructor. Each write runs inside a transaction opened on database. insertItem,
 * updateItem and deleteItem go through the adapters made in that constructor, deleteById borrows
 * the shared statement, and deleteByIds compiles its own IN statement. The two paging queries
 * return beans for rows with view_type 2 or 3 and type 3005, taken from either side of a given id.
 * Every method that touches the database first calls assertNotSuspendingTransaction, while the two
 * map-filling methods work only when the fields hold Maps.
 */
package com.galvibex.generatemaster.manager.room;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import androidx.sqlite.db.SupportSQLiteStatement;


/**
 * Five constructors fill the same five fields with unrelated types: DAO adapters, DOM nodes and
 * maps, or views. Each method casts the fields to the types one particular constructor stored.
 * Calling a method on an instance built by a different constructor throws a ClassCastException or
 * a NullPointerException.
 * Only the Room constructor and the members that compile against the real libraries are here; the
 * other four constructors and their methods are in AiDrawingDaoMergedInternals.java (not built).
 */
public final class AiDrawingDao {
    /**
     * Under the Room constructor this is the RoomDatabase that supplies transactions and queries;
     * initTypeMappings instead treats it as a Map.
     */
    public Object database;
    /**
     * Insert adapter whose insertAndReturnId gives insertItem its result.
     */
    public Object insertAdapter;
    /**
     * Update adapter; the count from its handle call is what updateItem returns.
     */
    public Object updateAdapter;
    /**
     * Final, so only the constructor sets it; deleteItem casts it to a deletion adapter while
     * initStyleMappings casts it to a Map.
     */
    public final Object deleteAdapter;
    /**
     * Pooled statement that deleteById acquires and must release after each use.
     */
    public Object sharedStatements;

    /**
     * Returns the count from the update adapter. setTransactionSuccessful runs only when that
     * call returns, and endTransaction runs on every path.
     */
    public final int updateItem(AiDrawingItemBean aiDrawingItemBean) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            // handle returns the number of rows changed, so 0 means no row matched the bean.
            int i = ((androidx.room.EntityDeletionOrUpdateAdapter) this.updateAdapter).handle(aiDrawingItemBean) + 0;
            ((RoomDatabase) this.database).setTransactionSuccessful();
            return i;
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * The statement is borrowed from sharedStatements. The outer finally hands it back through
     * release even if the update or endTransaction throws.
     */
    public final int deleteById(int i) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        // acquire hands out a statement that later calls reuse, so the id is bound fresh on every
        // call and release must always follow.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.sharedStatements).acquire();
        // The id fills parameter 1 of the shared statement before the transaction opens.
        statement.bindLong(1, i);
        try {
            ((RoomDatabase) this.database).beginTransaction();
            try {
                int rows = statement.executeUpdateDelete();
                ((RoomDatabase) this.database).setTransactionSuccessful();
                return rows;
            } finally {
                ((RoomDatabase) this.database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) this.sharedStatements).release(statement);
        }
    }

    /**
     * Deletes the rows whose id is in list with one statement inside a transaction and returns the
     * number of rows removed. The placeholders are built to match list.size(), then each element
     * is bound in order starting at index 1.
     */
    public final int deleteByIds(List list) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM huolingaimaster_ai_drawing_table WHERE id IN (");
        int size = list.size();
        // Adds one ? per element with commas between them, so three ids end the SQL in IN (?,?,?).
        // An empty list adds no placeholders.
        for (int i = 0; i < size; i++) {
            sb.append("?");
            if (i < size - 1) {
                sb.append(",");
            }
        }
        String sql = sb.append(")").toString();
        RoomDatabase database = (RoomDatabase) this.database;
        // getClass throws NullPointerException here if database is null, before any SQL is
        // compiled.
        database.getClass();
        Intrinsics.checkNotNull(sql, "sql");
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        // Compiled on the writable database for each call, because the placeholder count changes
        // with the list size.
        SupportSQLiteStatement statement = database.getOpenHelper().getWritableDatabase().compileStatement(sql);
        int i2 = 1;
        for (Integer num : (List<Integer>) list) {
            // A null element binds SQL NULL, and id IN (NULL) is never true, so that slot matches
            // no row.
            if (num == null) {
                statement.bindNull(i2);
            } else {
                statement.bindLong(i2, num.intValue());
            }
            i2++;
        }
        ((RoomDatabase) this.database).beginTransaction();
        try {
            int rows = statement.executeUpdateDelete();
            ((RoomDatabase) this.database).setTransactionSuccessful();
            return rows;
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Pages forward through up to i2 rows whose id is greater than i, with i itself excluded,
     * lowest id first. For matching ids 1 to 10, i = 3 and i2 = 3 give ids 4, 5 and 6.
     */
    public final ArrayList queryItemsAfterId(int i, int i2) {
        // Both parameters are bound as longs; a negative i2 makes SQLite apply no limit.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM huolingaimaster_ai_drawing_table WHERE id > ? AND (view_type == 2 or view_type == 3) AND (type == 3005) ORDER BY id ASC LIMIT ?", 2);
        query.bindLong(1, i);
        query.bindLong(2, i2);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so a
            // schema mismatch fails here before any bean is built.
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
            // Capacity comes from getCount, which is at most i2 when i2 is non-negative.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                AiDrawingItemBean aiDrawingItemBean = new AiDrawingItemBean();
                // Only id and the four text columns are null-checked; the numeric columns are read
                // directly with getInt or getLong.
                aiDrawingItemBean.setId(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
                aiDrawingItemBean.setImgSize(cursor.getInt(imgSizeIndex));
                aiDrawingItemBean.setType(cursor.getInt(typeIndex));
                aiDrawingItemBean.setPrompts(cursor.isNull(promptsIndex) ? null : cursor.getString(promptsIndex));
                aiDrawingItemBean.setRealPrompts(cursor.isNull(realPromptsIndex) ? null : cursor.getString(realPromptsIndex));
                aiDrawingItemBean.setNetworkImage(cursor.isNull(networkImageIndex) ? null : cursor.getString(networkImageIndex));
                aiDrawingItemBean.setCacheImage(cursor.isNull(cacheImageIndex) ? null : cursor.getString(cacheImageIndex));
                aiDrawingItemBean.setViewType(cursor.getInt(viewTypeIndex));
                aiDrawingItemBean.setTextToImageId(cursor.getInt(textToImageIdIndex));
                aiDrawingItemBean.setCategoryId(cursor.getInt(categoryIdIndex));
                aiDrawingItemBean.setSaveTime(cursor.getLong(saveTimeIndex));
                arrayList.add(aiDrawingItemBean);
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query run even if mapping throws; release
            // returns the query to Room's pool, so it must not be used afterwards.
            cursor.close();
            query.release();
        }
    }

    /**
     * Pages backward through up to i2 rows whose id is below i, highest id first. For matching ids
     * 1 to 10, i = 8 and i2 = 3 give 7, 6 and 5. The row mapping is the same as in
     * queryItemsAfterId.
     */
    public final ArrayList queryItemsBeforeId(int i, int i2) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM huolingaimaster_ai_drawing_table WHERE id < ? AND (view_type == 2 or view_type == 3) AND (type == 3005) ORDER BY id DESC LIMIT ?", 2);
        query.bindLong(1, i);
        query.bindLong(2, i2);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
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
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                AiDrawingItemBean aiDrawingItemBean = new AiDrawingItemBean();
                aiDrawingItemBean.setId(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
                aiDrawingItemBean.setImgSize(cursor.getInt(imgSizeIndex));
                aiDrawingItemBean.setType(cursor.getInt(typeIndex));
                aiDrawingItemBean.setPrompts(cursor.isNull(promptsIndex) ? null : cursor.getString(promptsIndex));
                aiDrawingItemBean.setRealPrompts(cursor.isNull(realPromptsIndex) ? null : cursor.getString(realPromptsIndex));
                aiDrawingItemBean.setNetworkImage(cursor.isNull(networkImageIndex) ? null : cursor.getString(networkImageIndex));
                aiDrawingItemBean.setCacheImage(cursor.isNull(cacheImageIndex) ? null : cursor.getString(cacheImageIndex));
                aiDrawingItemBean.setViewType(cursor.getInt(viewTypeIndex));
                aiDrawingItemBean.setTextToImageId(cursor.getInt(textToImageIdIndex));
                aiDrawingItemBean.setCategoryId(cursor.getInt(categoryIdIndex));
                aiDrawingItemBean.setSaveTime(cursor.getLong(saveTimeIndex));
                arrayList.add(aiDrawingItemBean);
            }
            return arrayList;
        } finally {
            // Same cleanup as queryItemsAfterId: the cursor is closed and the query returned to
            // the pool on every path.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the value from the insert adapter. setTransactionSuccessful runs only when that
     * call returns, and endTransaction runs on every path.
     */
    public final long insertItem(AiDrawingItemBean aiDrawingItemBean) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            // insertAndReturnId gives the row id assigned to the inserted bean.
            long e = ((androidx.room.EntityInsertionAdapter) this.insertAdapter).insertAndReturnId(aiDrawingItemBean);
            ((RoomDatabase) this.database).setTransactionSuccessful();
            return e;
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Maps four style names to 0 through 3 in the Map held in deleteAdapter. It needs an instance
     * whose deleteAdapter is a Map, and putting a key that already exists replaces its value.
     */
    public final void initStyleMappings() {
        Object styles = this.deleteAdapter;
        ((Map) styles).put("display", 0);
        ((Map) styles).put("text", 1);
        ((Map) styles).put("script", 2);
        ((Map) styles).put("script_script", 3);
    }

    /**
     * Maps eight type names to 0 through 7 in the Map held in database. Calling it twice leaves
     * the same entries.
     */
    public final void initTypeMappings() {
        ((Map) this.database).put("ord", 0);
        ((Map) this.database).put("op", 1);
        ((Map) this.database).put("bin", 2);
        ((Map) this.database).put("rel", 3);
        ((Map) this.database).put("open", 4);
        ((Map) this.database).put("close", 5);
        ((Map) this.database).put("punct", 6);
        ((Map) this.database).put("inner", 7);
    }

    /**
     * Returns the count from the delete adapter. endTransaction runs on every path.
     */
    public final int deleteItem(AiDrawingItemBean aiDrawingItemBean) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            // handle returns the number of rows removed, which is 0 if no row matched the bean.
            int count = ((androidx.room.EntityDeletionOrUpdateAdapter) this.deleteAdapter).handle(aiDrawingItemBean);
            ((RoomDatabase) this.database).setTransactionSuccessful();
            return count;
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Builds every Room helper from the one database passed in; DrawingInsertAdapter and
     * DeleteStatement also receive this instance.
     */
    public AiDrawingDao(RoomDatabase database) {
        this.database = database;
        insertAdapter = new DrawingInsertAdapter(this, database, 1);
        updateAdapter = new AiDrawingItemDeleteUpdateAdapter(database, 1);
        deleteAdapter = new AiDrawingItemDeleteUpdateAdapter(database, 0);
        sharedStatements = new DeleteStatement(this, database, 2);
    }
}
