/*
 * Checks and builds the on-disk schema for three tables that Room opens at schema version 2.
 * onValidateSchema describes each table as an expected TableInfo, reads the live table from the
 * database and compares the two. createAllTables issues the CREATE statements those descriptions
 * must match, and dropAllTables removes the same three tables. The column lists in
 * onValidateSchema and the SQL in createAllTables have to change together, because a column added
 * to one and not the other makes validation fail on open. onOpen passes the opened connection back
 * to the owning database held in the database field.
 */
package com.galvibex.generatemaster.manager.room;

import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.RoomOpenHelper.Delegate;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SchemaValidationDelegate extends Delegate {
	/**
	 * Owning database object; only onOpen uses it, to hand on the opened connection.
	 */
	public final RoomParentManger_Impl database;

	public SchemaValidationDelegate(RoomParentManger_Impl database) {
		// The 2 passed to Delegate is the schema version this delegate describes, so it must go up
		// whenever the tables below change.
		super(2);
		this.database = database;
	}

	@Override
	public final ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity of 8 matches the eight columns. Each Column gives the name, SQL type,
        // not-null flag, primary-key position, default value and created-from marker. id has
        // not-null false and position 1 because the CREATE statement declares it INTEGER PRIMARY
        // KEY AUTOINCREMENT without NOT NULL.
        HashMap hashMap = new HashMap(8);
        hashMap.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        hashMap.put("category", new Column("category", "INTEGER", true, 0, null, 1));
        hashMap.put("type", new Column("type", "INTEGER", true, 0, null, 1));
        hashMap.put("problem", new Column("problem", "TEXT", true, 0, null, 1));
        hashMap.put("answer", new Column("answer", "TEXT", true, 0, null, 1));
        hashMap.put("save_time", new Column("save_time", "INTEGER", true, 0, null, 1));
        hashMap.put("like_stamp", new Column("like_stamp", "INTEGER", true, 0, null, 1));
        hashMap.put("viewType", new Column("viewType", "INTEGER", true, 0, null, 1));
        // Empty sets mean the table is expected to have no foreign keys and no indices, so an
        // index added to the SQL alone would make the comparison fail.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo chatTable = new TableInfo("huolingaimaster_ai_chat_table", hashMap, hashSet, hashSet2);
        // TableInfo.read builds the description from the table as SQLite reports it, so the check
        // covers the real file and not the entity classes.
        TableInfo existingChatTable = TableInfo.read(db, "huolingaimaster_ai_chat_table");
        // Checking stops at the first mismatch, so when the chat table is wrong the video and
        // drawing tables are never read. The message carries both descriptions, expected first,
        // for diagnosis.
        if (!chatTable.equals(existingChatTable)) {
            return new ValidationResult(false, "huolingaimaster_ai_chat_table(com.galvibex.generatemaster.bean.dao.AiChatItemBean).\n Expected:\n" + chatTable + "\n Found:\n" + existingChatTable);
        }
        HashMap hashMap2 = new HashMap(17);
        hashMap2.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        hashMap2.put("assign_id", new Column("assign_id", "INTEGER", true, 0, null, 1));
        hashMap2.put("type", new Column("type", "INTEGER", true, 0, null, 1));
        hashMap2.put("save_time", new Column("save_time", "INTEGER", true, 0, null, 1));
        hashMap2.put("is_loading", new Column("is_loading", "INTEGER", true, 0, null, 1));
        hashMap2.put("start_time", new Column("start_time", "INTEGER", true, 0, null, 1));
        hashMap2.put("end_time", new Column("end_time", "INTEGER", true, 0, null, 1));
        hashMap2.put("cache_video_path", new Column("cache_video_path", "TEXT", true, 0, null, 1));
        hashMap2.put("cache_image_path", new Column("cache_image_path", "TEXT", true, 0, null, 1));
        // From makingType on, not-null is false, matching the CREATE statement where these columns
        // lack NOT NULL. The write adapter binds all of them NULL when the nested video item is
        // absent.
        hashMap2.put("makingType", new Column("makingType", "INTEGER", false, 0, null, 1));
        hashMap2.put("etaMinutes", new Column("etaMinutes", "INTEGER", false, 0, null, 1));
        hashMap2.put("videoUrl", new Column("videoUrl", "TEXT", false, 0, null, 1));
        hashMap2.put("cfg", new Column("cfg", "TEXT", false, 0, null, 1));
        hashMap2.put("imageUrl", new Column("imageUrl", "TEXT", false, 0, null, 1));
        hashMap2.put("prompt", new Column("prompt", "TEXT", false, 0, null, 1));
        hashMap2.put("taskStatus", new Column("taskStatus", "INTEGER", false, 0, null, 1));
        hashMap2.put("assignId", new Column("assignId", "INTEGER", false, 0, null, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        TableInfo videoTable = new TableInfo("huolingaimaster_tucson_video_table", hashMap2, hashSet3, hashSet4);
        TableInfo existingVideoTable = TableInfo.read(db, "huolingaimaster_tucson_video_table");
        if (!videoTable.equals(existingVideoTable)) {
            return new ValidationResult(false, "huolingaimaster_tucson_video_table(com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean).\n Expected:\n" + videoTable + "\n Found:\n" + existingVideoTable);
        }
        HashMap hashMap3 = new HashMap(11);
        hashMap3.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        hashMap3.put("imgSize", new Column("imgSize", "INTEGER", true, 0, null, 1));
        hashMap3.put("type", new Column("type", "INTEGER", true, 0, null, 1));
        hashMap3.put("prompts", new Column("prompts", "TEXT", true, 0, null, 1));
        hashMap3.put("realPrompts", new Column("realPrompts", "TEXT", true, 0, null, 1));
        hashMap3.put("network_image", new Column("network_image", "TEXT", true, 0, null, 1));
        hashMap3.put("cache_image", new Column("cache_image", "TEXT", true, 0, null, 1));
        hashMap3.put("view_type", new Column("view_type", "INTEGER", true, 0, null, 1));
        hashMap3.put("text_to_imageId", new Column("text_to_imageId", "INTEGER", true, 0, null, 1));
        hashMap3.put("category_id", new Column("category_id", "INTEGER", true, 0, null, 1));
        hashMap3.put("save_time", new Column("save_time", "INTEGER", true, 0, null, 1));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(0);
        TableInfo drawingTable = new TableInfo("huolingaimaster_ai_drawing_table", hashMap3, hashSet5, hashSet6);
        TableInfo existingDrawingTable = TableInfo.read(db, "huolingaimaster_ai_drawing_table");
        if (!drawingTable.equals(existingDrawingTable)) {
            return new ValidationResult(false, "huolingaimaster_ai_drawing_table(com.galvibex.generatemaster.bean.dao.AiDrawingItemBean).\n Expected:\n" + drawingTable + "\n Found:\n" + existingDrawingTable);
        }
        // All three tables matched; a valid result carries no message.
        return new ValidationResult(true, null);
    }

    /**
     * Creates the three tables with the columns onValidateSchema expects; the column order is the
     * order of the insert adapters. Room then writes the identity hash itself.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `huolingaimaster_ai_chat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `category` INTEGER NOT NULL, `type` INTEGER NOT NULL, `problem` TEXT NOT NULL, `answer` TEXT NOT NULL, `save_time` INTEGER NOT NULL, `like_stamp` INTEGER NOT NULL, `viewType` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `huolingaimaster_tucson_video_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `assign_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `save_time` INTEGER NOT NULL, `is_loading` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `cache_video_path` TEXT NOT NULL, `cache_image_path` TEXT NOT NULL, `makingType` INTEGER, `etaMinutes` INTEGER, `videoUrl` TEXT, `cfg` TEXT, `imageUrl` TEXT, `prompt` TEXT, `taskStatus` INTEGER, `assignId` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `huolingaimaster_ai_drawing_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `imgSize` INTEGER NOT NULL, `type` INTEGER NOT NULL, `prompts` TEXT NOT NULL, `realPrompts` TEXT NOT NULL, `network_image` TEXT NOT NULL, `cache_image` TEXT NOT NULL, `view_type` INTEGER NOT NULL, `text_to_imageId` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `save_time` INTEGER NOT NULL)");
    }

    /**
     * IF EXISTS lets this run on a database where some or none of the three tables exist.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `huolingaimaster_ai_chat_table`");
        db.execSQL("DROP TABLE IF EXISTS `huolingaimaster_tucson_video_table`");
        db.execSQL("DROP TABLE IF EXISTS `huolingaimaster_ai_drawing_table`");
    }

    /**
     * Nothing beyond the CREATE statements is needed when the database is first made.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
    }

    /**
     * Runs on every open and forwards the connection to the owning database.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        database.onOpened(db);
    }
}
