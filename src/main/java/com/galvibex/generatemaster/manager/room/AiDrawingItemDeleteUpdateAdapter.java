/*
 * Builds Room's DELETE or UPDATE statement for rows of huolingaimaster_ai_drawing_table and binds
 * an AiDrawingItemBean into it. The mode passed to the constructor is fixed for the instance.
 * createQuery, bind and bindEntity all switch on that mode, so the SQL text and the placeholders
 * that get filled always match. Room's handle method on the parent class compiles the query from
 * createQuery, then calls bind for each entity. bind casts the object and hands it to bindEntity.
 */
package com.galvibex.generatemaster.manager.room;

import androidx.room.RoomDatabase;

import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AiDrawingItemDeleteUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

    // 0 selects the delete statement, any other value the update statement.
    public final int is_touchCapable;

    /**
     * Any int is accepted, and only 0 gives a delete adapter, so 1, 2 or -1 all give the update
     * form.
     */
    public AiDrawingItemDeleteUpdateAdapter(RoomDatabase database, int drawingManagerRef) {
        super(database);
        this.is_touchCapable = drawingManagerRef;
    }

    @Override
    public final String createQuery() {
        switch(this.is_touchCapable) {
            case 0:
                return "DELETE FROM `huolingaimaster_ai_drawing_table` WHERE `id` = ?";
            default:
                // There are twelve placeholders: the eleven SET columns in order, then the id
                // again for the WHERE clause.
                return "UPDATE OR ABORT `huolingaimaster_ai_drawing_table` SET `id` = ?,`imgSize` = ?,`type` = ?,`prompts` = ?,`realPrompts` = ?,`network_image` = ?,`cache_image` = ?,`view_type` = ?,`text_to_imageId` = ?,`category_id` = ?,`save_time` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        switch(this.is_touchCapable) {
            case 0:
                // The object must be an AiDrawingItemBean; any other type fails the cast with a
                // ClassCastException.
                this .bindEntity(statement, (AiDrawingItemBean)object);
                break;
            default:
                this .bindEntity(statement, (AiDrawingItemBean)object);
        }

    }

    /**
     * Placeholders are 1-based and follow the order of the "?" marks in createQuery(). The delete form binds
     * only the id.
     */
    public final void bindEntity(SupportSQLiteStatement statement, AiDrawingItemBean entity) {
        Integer id;
        switch(this.is_touchCapable) {
            case 0:
                id = entity.getId();
                // A null id binds SQL NULL, and `id` = NULL is never true, so the delete then
                // matches no row.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.intValue());
                }
                break;
            default:
                id = entity.getId();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.intValue());
                }

                // Columns 2, 3 and 8 to 11 are bound with bindLong and no null check.
                statement.bindLong(2, entity.getImgSize());
                statement.bindLong(3, entity.getType());
                if (entity.getPrompts() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPrompts());
                }

                if (entity.getRealPrompts() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getRealPrompts());
                }

                if (entity.getNetworkImage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getNetworkImage());
                }

                if (entity.getCacheImage() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCacheImage());
                }

                statement.bindLong(8, entity.getViewType());
                statement.bindLong(9, entity.getTextToImageId());
                statement.bindLong(10, entity.getCategoryId());
                statement.bindLong(11, entity.getSaveTime());
                // The id is bound a second time for the WHERE clause. An entity with id 7 binds 7
                // to both placeholder 1 and placeholder 12, so row 7 keeps its id while its other
                // columns are overwritten. A null id updates nothing.
                id = entity.getId();
                if (id == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, id.intValue());
                }
        }

    }
}
