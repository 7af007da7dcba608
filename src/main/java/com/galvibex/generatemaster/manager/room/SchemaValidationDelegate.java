package com.galvibex.generatemaster.manager.room;

import androidx.room.a0_2;
import androidx.room.z_2;

import java.util.HashMap;
import java.util.HashSet;

import schema.TableColumn;
import schema.TableSchema;

/**
 * Checks three tables in a fixed order against the column layouts built here and stops at the
 * first table whose schema differs, so later tables are not read once one fails.
 */
public final class SchemaValidationDelegate extends z_2 {
	public final RoomParentManger_Impl database;

	public SchemaValidationDelegate(RoomParentManger_Impl database) {
		super();
		this.database = database;
	}

	@Override
	public final a0_2 a(androidx.sqlite.db.framework.b_2 db) {
        // Map keys must equal the column names passed inside each TableColumn, because the map is
        // the expected layout that equals compares against the table read from db.
        HashMap hashMap = new HashMap(8);
        hashMap.put("id", new TableColumn(1, 1, "id", "INTEGER", null, false));
        hashMap.put("category", new TableColumn(0, 1, "category", "INTEGER", null, true));
        hashMap.put("type", new TableColumn(0, 1, "type", "INTEGER", null, true));
        hashMap.put("problem", new TableColumn(0, 1, "problem", "TEXT", null, true));
        hashMap.put("answer", new TableColumn(0, 1, "answer", "TEXT", null, true));
        hashMap.put("save_time", new TableColumn(0, 1, "save_time", "INTEGER", null, true));
        hashMap.put("like_stamp", new TableColumn(0, 1, "like_stamp", "INTEGER", null, true));
        hashMap.put("viewType", new TableColumn(0, 1, "viewType", "INTEGER", null, true));
        // Both sets stay empty here, so the expected schema carries no entries in them. The table
        // read from db is compared with that as well.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableSchema chatTable = new TableSchema("huolingaimaster_ai_chat_table", hashMap, hashSet, hashSet2);
        TableSchema existingChatTable = TableSchema.read(db, "huolingaimaster_ai_chat_table");
        // The failure message names the table and its entity class and prints both schemas, so a
        // mismatch can be traced from the message alone.
        if (!chatTable.equals(existingChatTable)) {
            return new a0_2(false, "huolingaimaster_ai_chat_table(com.galvibex.generatemaster.bean.dao.AiChatItemBean).\n Expected:\n" + chatTable + "\n Found:\n" + existingChatTable);
        }
        HashMap hashMap2 = new HashMap(17);
        hashMap2.put("id", new TableColumn(1, 1, "id", "INTEGER", null, false));
        hashMap2.put("assign_id", new TableColumn(0, 1, "assign_id", "INTEGER", null, true));
        hashMap2.put("type", new TableColumn(0, 1, "type", "INTEGER", null, true));
        hashMap2.put("save_time", new TableColumn(0, 1, "save_time", "INTEGER", null, true));
        hashMap2.put("is_loading", new TableColumn(0, 1, "is_loading", "INTEGER", null, true));
        hashMap2.put("start_time", new TableColumn(0, 1, "start_time", "INTEGER", null, true));
        hashMap2.put("end_time", new TableColumn(0, 1, "end_time", "INTEGER", null, true));
        hashMap2.put("cache_video_path", new TableColumn(0, 1, "cache_video_path", "TEXT", null, true));
        hashMap2.put("cache_image_path", new TableColumn(0, 1, "cache_image_path", "TEXT", null, true));
        // These eight columns, from makingType to assignId, differ in their last argument from the
        // columns above. They are the ones the write adapter fills from the nested videoItem,
        // binding NULL when it is absent.
        hashMap2.put("makingType", new TableColumn(0, 1, "makingType", "INTEGER", null, false));
        hashMap2.put("etaMinutes", new TableColumn(0, 1, "etaMinutes", "INTEGER", null, false));
        hashMap2.put("videoUrl", new TableColumn(0, 1, "videoUrl", "TEXT", null, false));
        hashMap2.put("cfg", new TableColumn(0, 1, "cfg", "TEXT", null, false));
        hashMap2.put("imageUrl", new TableColumn(0, 1, "imageUrl", "TEXT", null, false));
        hashMap2.put("prompt", new TableColumn(0, 1, "prompt", "TEXT", null, false));
        hashMap2.put("taskStatus", new TableColumn(0, 1, "taskStatus", "INTEGER", null, false));
        hashMap2.put("assignId", new TableColumn(0, 1, "assignId", "INTEGER", null, false));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        TableSchema videoTable = new TableSchema("huolingaimaster_tucson_video_table", hashMap2, hashSet3, hashSet4);
        TableSchema existingVideoTable = TableSchema.read(db, "huolingaimaster_tucson_video_table");
        if (!videoTable.equals(existingVideoTable)) {
            return new a0_2(false, "huolingaimaster_tucson_video_table(com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean).\n Expected:\n" + videoTable + "\n Found:\n" + existingVideoTable);
        }
        HashMap hashMap3 = new HashMap(11);
        hashMap3.put("id", new TableColumn(1, 1, "id", "INTEGER", null, false));
        hashMap3.put("imgSize", new TableColumn(0, 1, "imgSize", "INTEGER", null, true));
        hashMap3.put("type", new TableColumn(0, 1, "type", "INTEGER", null, true));
        hashMap3.put("prompts", new TableColumn(0, 1, "prompts", "TEXT", null, true));
        hashMap3.put("realPrompts", new TableColumn(0, 1, "realPrompts", "TEXT", null, true));
        hashMap3.put("network_image", new TableColumn(0, 1, "network_image", "TEXT", null, true));
        hashMap3.put("cache_image", new TableColumn(0, 1, "cache_image", "TEXT", null, true));
        hashMap3.put("view_type", new TableColumn(0, 1, "view_type", "INTEGER", null, true));
        hashMap3.put("text_to_imageId", new TableColumn(0, 1, "text_to_imageId", "INTEGER", null, true));
        hashMap3.put("category_id", new TableColumn(0, 1, "category_id", "INTEGER", null, true));
        hashMap3.put("save_time", new TableColumn(0, 1, "save_time", "INTEGER", null, true));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(0);
        TableSchema drawingTable = new TableSchema("huolingaimaster_ai_drawing_table", hashMap3, hashSet5, hashSet6);
        TableSchema existingDrawingTable = TableSchema.read(db, "huolingaimaster_ai_drawing_table");
        if (!drawingTable.equals(existingDrawingTable)) {
            return new a0_2(false, "huolingaimaster_ai_drawing_table(com.galvibex.generatemaster.bean.dao.AiDrawingItemBean).\n Expected:\n" + drawingTable + "\n Found:\n" + existingDrawingTable);
        }
        // Reached only when all three tables matched. No message is given then.
        return new a0_2(true, null);
    }
}
