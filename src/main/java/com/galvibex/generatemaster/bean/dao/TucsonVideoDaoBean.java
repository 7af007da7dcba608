package com.galvibex.generatemaster.bean.dao;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.galvibex.generatemaster.bean.TucsonVideoItemBean;

/**
 * One photo-to-video task. Table and column names form the stored schema (see
 * manager/room/SchemaValidationDelegate.java), so renaming any of them needs a Room migration.
 * Fields are public because the hand-written DAO code reads and writes them directly.
 */
@Keep
@Entity(tableName = "huolingaimaster_tucson_video_table")
public class TucsonVideoDaoBean {
    /* Left null so the database assigns the next id on insert. */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Integer id = null;

    /* 服务端任务 id */
    @ColumnInfo(name = "assign_id")
    public int assignId;

    /* A new task starts queued (1), so the works page polls it until the server finishes it. */
    @ColumnInfo(name = "type")
    public int type = 1;

    /* 保存时间 */
    @ColumnInfo(name = "save_time")
    public long saveTime;

    /* 是否正在生成（存为 1 或 0） */
    @ColumnInfo(name = "is_loading")
    public boolean isLoading;

    @ColumnInfo(name = "start_time")
    public long startTime;

    @ColumnInfo(name = "end_time")
    public long endTime;

    /* 本地视频 */
    @NonNull
    @ColumnInfo(name = "cache_video_path")
    public String cacheVideoPath = "";

    /* 本地图片 */
    @NonNull
    @ColumnInfo(name = "cache_image_path")
    public String cacheImagePath = "";

    /* 服务端返回的任务内容；为空时它的八列都存 NULL */
    @Embedded
    public TucsonVideoItemBean videoItem;

    /* 作品页多选删除时是否选中；只在界面上用，不存库 */
    @Ignore
    public boolean selected;

    /* 服务端已生成完成（此时 status 仍记为 2）；只在界面上用，不存库 */
    @Ignore
    public boolean completed;

    // The names the works pages read a task under, joined to its columns.

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The server's task: videoItem. */
    public TucsonVideoItemBean getVideoBean() {
        return videoItem;
    }

    public TucsonVideoItemBean getBean() {
        return videoItem;
    }

    /** The task's status as the works page keeps it (1 queued, 2 generating or done, 4 violation, 5 failed): type. */
    public int getStatus() {
        return type;
    }

    public void setStatus(int status) {
        type = status;
    }

    /** The server has finished the video; the page then plays its progress to 100. */
    public boolean getFinished() {
        return completed;
    }

    /** The uploaded picture the task was made from: cacheImagePath. */
    public String getContent() {
        return cacheImagePath;
    }

    public void setContent(String content) {
        cacheImagePath = content;
    }

    /** When the task was made: saveTime. */
    public long getCreateTime() {
        return saveTime;
    }

    public void setCreateTime(long createTime) {
        saveTime = createTime;
    }
}
