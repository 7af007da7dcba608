/*
 * Gives Room the SQL and parameter binding to delete or update rows of the video table, with kind
 * choosing which. Kind 0 deletes by id, and any other value updates every column. Room's adapter
 * calls createQuery to prepare a statement and then bind to fill its placeholders, and bind
 * forwards to bindValues. The placeholder indices in bindValues must follow the column order in
 * the UPDATE text.
 */
package com.galvibex.generatemaster.manager.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.galvibex.generatemaster.bean.TucsonVideoItemBean;

import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TucsonVideoWriteAdapter extends EntityDeletionOrUpdateAdapter {
	/**
	 * 0 selects delete and any other value selects update. The value is fixed at construction, so
	 * one instance always runs the same statement.
	 */
	public final int kind;

	public TucsonVideoWriteAdapter(RoomDatabase database, int kind) {
		super(database);
		this.kind = kind;
	}

	@Override
	public final String createQuery() {
		switch (this.kind) {
			case 0:
				return "DELETE FROM `huolingaimaster_tucson_video_table` WHERE `id` = ?";
			default:
				// Seventeen SET placeholders in table column order plus the id in WHERE make 18 in
				// all. OR ABORT makes a constraint conflict abort this statement and undo its
				// changes.
				return "UPDATE OR ABORT `huolingaimaster_tucson_video_table` SET `id` = ?,`assign_id` = ?,`type` = ?,`save_time` = ?,`is_loading` = ?,`start_time` = ?,`end_time` = ?,`cache_video_path` = ?,`cache_image_path` = ?,`makingType` = ?,`etaMinutes` = ?,`videoUrl` = ?,`cfg` = ?,`imageUrl` = ?,`prompt` = ?,`taskStatus` = ?,`assignId` = ? WHERE `id` = ?";
		}
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Object entity) {
		// Both branches cast and forward the same way; the kind distinction is made in bindValues.
		switch (this.kind) {
			case 0:
				bindValues(statement, (TucsonVideoDaoBean) entity);
				return;
			default:
				bindValues(statement, (TucsonVideoDaoBean) entity);
				return;
        }
    }

    public final void bindValues(SupportSQLiteStatement statement, TucsonVideoDaoBean item) {
        switch (this.kind) {
            // The delete statement has one placeholder, the id. A null id binds NULL, and id =
            // NULL matches no row, so nothing is deleted.
            case 0:
                if (item.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, item.id.intValue());
                }
                return;
            default:
                if (item.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, item.id.intValue());
                }
                statement.bindLong(2, item.assignId);
                statement.bindLong(3, item.type);
                statement.bindLong(4, item.saveTime);
                // SQLite has no boolean type, so isLoading is stored as 1 or 0.
                statement.bindLong(5, item.isLoading ? 1L : 0L);
                statement.bindLong(6, item.startTime);
                statement.bindLong(7, item.endTime);
                if (item.cacheVideoPath == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, item.cacheVideoPath);
                }
                if (item.cacheImagePath == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, item.cacheImagePath);
                }
                TucsonVideoItemBean videoItem = item.videoItem;
                // Columns 10 to 17 come from the nested video item. When that item is null, all
                // eight are bound NULL, which the schema allows because these columns lack NOT
                // NULL.
                if (videoItem != null) {
                    statement.bindLong(10, videoItem.getMakingType());
                    statement.bindLong(11, videoItem.getEtaMinutes());
                    if (videoItem.getVideoUrl() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, videoItem.getVideoUrl());
                    }
                    if (videoItem.getCfg() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, videoItem.getCfg());
                    }
                    if (videoItem.getImageUrl() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, videoItem.getImageUrl());
                    }
                    if (videoItem.getPrompt() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, videoItem.getPrompt());
                    }
                    statement.bindLong(16, videoItem.getTaskStatus());
                    statement.bindLong(17, videoItem.getAssignId());
                } else {
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                }
                // Index 18 is the WHERE id. The same id is bound in SET at index 1, so the key
                // stays unchanged. A null id here matches no row, and the update changes nothing.
                if (item.id == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, item.id.intValue());
                }
                return;
        }
    }
}
