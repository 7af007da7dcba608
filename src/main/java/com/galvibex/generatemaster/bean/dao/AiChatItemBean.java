package com.galvibex.generatemaster.bean.dao;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the chat table (AI dialogue and soul-companion chats). Table and column names form
 * the stored schema (see manager/room/SchemaValidationDelegate.java), so renaming any of them
 * needs a Room migration. Fields are public because the hand-written DAO code reads and writes
 * them directly.
 */
@Keep
@Entity(tableName = "huolingaimaster_ai_chat_table")
public class AiChatItemBean {
    /* Left null so the database assigns the next id on insert. */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Integer id = null;

    /* 分类：1000 是 AI 对话，其他值是灵魂伴侣的角色 id */
    @ColumnInfo(name = "category")
    public int category;

    /* 消息状态 */
    @ColumnInfo(name = "type")
    public int type;

    /* 问题 */
    @NonNull
    @ColumnInfo(name = "problem")
    public String problem = "";

    /* 回答（NOT NULL 列；读库时 NULL 仍会按 null 传给 setAnswer） */
    @ColumnInfo(name = "answer")
    public String answer = "";

    /* 保存时间 */
    @ColumnInfo(name = "save_time")
    public long saveTime;

    /* 点赞 1 / 点踩 2 */
    @ColumnInfo(name = "like_stamp")
    public int likeStamp;

    /* 显示类型 */
    @ColumnInfo(name = "viewType")
    public int viewType;

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
