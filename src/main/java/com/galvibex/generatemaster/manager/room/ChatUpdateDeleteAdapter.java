package com.galvibex.generatemaster.manager.room;

import androidx.room.e_2;
import androidx.room.y_2;

import model.ChatMessage;

/**
 * kind 0 gives a delete by id, and any other value gives a full update of the chat row. Both bind
 * from a ChatMessage.
 */
public final class ChatUpdateDeleteAdapter extends e_2 {

    // 0: 删除，其他: 更新
    public final int kind;


    public ChatUpdateDeleteAdapter(y_2 database, int kind) {

        super(database);
        this.kind = kind;

    }

    @Override
    public final String b() {

        switch (this.kind) {
            case 0:
                return "DELETE FROM `huolingaimaster_ai_chat_table` WHERE `id` = ?";
            default:
                // 9 placeholders. The first 8 set the columns, and the 9th is the WHERE id.
                return "UPDATE OR ABORT `huolingaimaster_ai_chat_table` SET `id` = ?,`category` = ?,`type` = ?,`problem` = ?,`answer` = ?,`save_time` = ?,`like_stamp` = ?,`viewType` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void d(e1.h_2 statement, Object var) {
        switch (this.kind) {
            case 0:
                this.bindEntity(statement, (ChatMessage)var);
                break;
            default:
                this.bindEntity(statement, (ChatMessage)var);
        }

    }

    /**
     * The bind layout must match the SQL returned by b() for the same kind.
     */
    public final void bindEntity(e1.h_2 statement, ChatMessage entity) {

        switch (this.kind) {
            case 0:

                // Delete binds only the id, the single placeholder.
                if (entity.id == null) {
                    statement.d(1);
                } else {
                    statement.K(1, (long)entity.id.intValue());
                }
                break;
            default:
                if (entity.id == null) {
                    statement.d(1);
                } else {
                    statement.K(1, (long)entity.id.intValue());
                }

                statement.K(2, (long)entity.category);
                statement.K(3, (long)entity.type);
                if (entity.problem == null) {
                    statement.d(4);
                } else {
                    statement.c(4, entity.problem);
                }

                if (entity.answer == null) {
                    statement.d(5);
                } else {
                    statement.c(5, entity.answer);
                }

                statement.K(6, entity.saveTime);
                statement.K(7, entity.likeStamp);
                statement.K(8, (long)entity.viewType);
                // The WHERE id is bound from the same id as position 1, so an update never changes
                // a row's id.
                if (entity.id == null) {
                    statement.d(9);
                } else {
                    statement.K(9, (long)entity.id.intValue());
                }
        }

    }
}
