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

    /* 显示类型：新行是 1（问答），开场行由页面设为 0 */
    @ColumnInfo(name = "viewType")
    public int viewType = 1;

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    // The names the chat pages read a row under, joined to its columns.

    /** The user's question: problem. */
    public String getQuestion() {
        return problem;
    }

    public void setQuestion(String question) {
        problem = question;
    }

    /** The AI's reply: answer. */
    public String getContent() {
        return answer;
    }

    public void setContent(String content) {
        answer = content;
    }

    /** The row's state (2001 asked, 2002 flagged, 2003 failed, 2004 stopped, 2005 finished): type. */
    public int getCode() {
        return type;
    }

    public void setCode(int code) {
        type = code;
    }

    public int getStatus() {
        return type;
    }

    public void setStatus(int status) {
        type = status;
    }

    /** 0 for the opening suggestions row, 1 for a question with its AI answer: viewType. */
    public int getRole() {
        return viewType;
    }

    public void setRole(int role) {
        viewType = role;
    }

    public int getSender() {
        return viewType;
    }

    /** 1 liked, 2 stepped on: likeStamp. */
    public int getState() {
        return likeStamp;
    }

    public void setState(int state) {
        likeStamp = state;
    }

    public int getFeedback() {
        return likeStamp;
    }

    /** When the row was saved: saveTime. */
    public long getTime() {
        return saveTime;
    }

    public void setTime(long time) {
        saveTime = time;
    }
}
