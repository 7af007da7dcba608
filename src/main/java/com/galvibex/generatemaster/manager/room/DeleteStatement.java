/*
 * Provides reusable Room delete statements whose SQL depends on kind. Kind 0 deletes chat rows of
 * one category except those with viewType 0, kind 1 empties the chat table, and any other value
 * deletes one drawing row by id. Placeholders are bound by whoever acquires the statement.
 */
package com.galvibex.generatemaster.manager.room;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteStatement extends SharedSQLiteStatement {

    public final int kind;

    public final Object value;

    public DeleteStatement(Object value, RoomDatabase database, int kind) {

        super(database);
        this.kind = kind;

        this.value = value;

    }

    @Override
    public final String createQuery() {


        switch (this.kind) {
            case 0:
                return "DELETE FROM huolingaimaster_ai_chat_table WHERE category = ? AND viewType != 0";
            case 1:
                return "DELETE FROM huolingaimaster_ai_chat_table";
            default:
                return "DELETE FROM huolingaimaster_ai_drawing_table WHERE id = ?";
        }
    }
}
