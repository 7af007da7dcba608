/*
 * Supplies Room's deletion-or-update adapter for chat rows. One class serves both statements, and
 * the kind chosen at construction picks the SQL in createQuery and the bind layout in bindEntity.
 * Room prepares the statement from createQuery, then calls bind for each entity, and bind hands
 * off to bindEntity. Kind 0 deletes by id, and any other value updates all eight columns of the
 * row with that id.
 */
package com.galvibex.generatemaster.manager.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.galvibex.generatemaster.bean.dao.AiChatItemBean;

public final class ChatUpdateDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    // 0: 删除，其他: 更新
    public final int kind;


    public ChatUpdateDeleteAdapter(RoomDatabase database, int kind) {

        super(database);
        // kind is final, so one instance always produces one statement shape, and deleting and
        // updating need separate instances.
        this.kind = kind;

    }

    @Override
    public final String createQuery() {

        switch (this.kind) {
            case 0:
                return "DELETE FROM `huolingaimaster_ai_chat_table` WHERE `id` = ?";
            default:
                // Nine placeholders: the first eight fill the SET list in column order, and the
                // ninth is the WHERE id.
                return "UPDATE OR ABORT `huolingaimaster_ai_chat_table` SET `id` = ?,`category` = ?,`type` = ?,`problem` = ?,`answer` = ?,`save_time` = ?,`like_stamp` = ?,`viewType` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object var) {
        switch (this.kind) {
            case 0:
                // Both branches make the same cast, and the kind test that changes the layout
                // happens inside bindEntity. A non-chat entity fails here with ClassCastException.
                this.bindEntity(statement, (AiChatItemBean)var);
                break;
            default:
                this.bindEntity(statement, (AiChatItemBean)var);
        }

    }

    /**
     * The bind layout must match the SQL returned by createQuery() for the same kind.
     */
    public final void bindEntity(androidx.sqlite.db.SupportSQLiteStatement statement, AiChatItemBean entity) {

        switch (this.kind) {
            case 0:

                // Delete binds only placeholder 1, matching the single ? in the DELETE query. The
                // null test comes before intValue, which would throw on a null Integer.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long)entity.id.intValue());
                }
                break;
            default:
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long)entity.id.intValue());
                }

                statement.bindLong(2, (long)entity.category);
                statement.bindLong(3, (long)entity.type);
                if (entity.problem == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.problem);
                }

                if (entity.answer == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.answer);
                }

                statement.bindLong(6, entity.saveTime);
                statement.bindLong(7, entity.likeStamp);
                statement.bindLong(8, (long)entity.viewType);
                // Placeholder 9 gets the same id as placeholder 1, so the row keeps its id: id 42
                // binds 42 at both 1 and 9. A null id binds NULL in the WHERE clause, and id =
                // NULL is never true in SQL, so no row is updated.
                if (entity.id == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, (long)entity.id.intValue());
                }
        }

    }
}
