/*
 * Builds Room insert statements for three tables from one class: kind 0 targets the chat table, 1
 * the drawing table, and any other value the video task table. createQuery returns the INSERT OR
 * ABORT for the kind, and bind casts the entity to the matching bean and fills every placeholder
 * in column order. The two switches must stay in step: a column added to one SQL string needs a
 * bind call at the same index. A bean of the wrong type for the kind fails at the cast.
 */
package com.galvibex.generatemaster.manager.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.galvibex.generatemaster.bean.TucsonVideoItemBean;
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;

import com.galvibex.generatemaster.bean.dao.AiChatItemBean;
import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;

public final class DrawingInsertAdapter extends EntityInsertionAdapter {

    // 0: 对话表，1: 绘画表，其他: 视频表
    public final int kind;

    public final Object entity;

    public DrawingInsertAdapter(Object entity, RoomDatabase database, int kind) {

        super(database);
        this.kind = kind;

        this.entity = entity;

    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Eight columns and eight placeholders, in the same order as the chat branch of
                // bind. With OR ABORT, a conflicting id makes the insert fail with a constraint
                // error instead of replacing the row.
                return "INSERT OR ABORT INTO `huolingaimaster_ai_chat_table` (`id`,`category`,`type`,`problem`,`answer`,`save_time`,`like_stamp`,`viewType`) VALUES (?,?,?,?,?,?,?,?)";
            case 1:
                // Eleven columns, bound at indexes 1 to 11 by the drawing branch of bind.
                return "INSERT OR ABORT INTO `huolingaimaster_ai_drawing_table` (`id`,`imgSize`,`type`,`prompts`,`realPrompts`,`network_image`,`cache_image`,`view_type`,`text_to_imageId`,`category_id`,`save_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            default: {
                // Seventeen columns. The first nine come from TucsonVideoDaoBean itself and the
                // last eight, makingType through assignId, from its nested videoItem. assign_id at
                // 2 and assignId at 17 are filled from different objects.
                return "INSERT OR ABORT INTO `huolingaimaster_tucson_video_table` (`id`,`assign_id`,`type`,`save_time`,`is_loading`,`start_time`,`end_time`,`cache_video_path`,`cache_image_path`,`makingType`,`etaMinutes`,`videoUrl`,`cfg`,`imageUrl`,`prompt`,`taskStatus`,`assignId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object var) {
        // Only one of these three locals is assigned per call, the one matching kind.
        final TucsonVideoDaoBean taskEntity;
        final AiDrawingItemBean entity;
        final AiChatItemBean drawEntity;
        switch (this.kind) {
            case 0:
                drawEntity = (AiChatItemBean) var;
                // Integer ids are bound as long values. A null id goes through bindNull, the same call
                // used for null strings.
                if (drawEntity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long)drawEntity.id.intValue());
                }

                // Primitive int fields are widened to long, because the statement's integer
                // binding call takes a long. They cannot be null, so they need no null test.
                statement.bindLong(2, (long)drawEntity.category);
                statement.bindLong(3, (long)drawEntity.type);
                if (drawEntity.problem == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, drawEntity.problem);
                }

                if (drawEntity.answer == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, drawEntity.answer);
                }

                statement.bindLong(6, drawEntity.saveTime);
                statement.bindLong(7, drawEntity.likeStamp);
                statement.bindLong(8, (long)drawEntity.viewType);
                break;

            case 1:
                // The drawing bean is read through getters. getId() is tested for null before
                // intValue, which would throw a NullPointerException on a null Integer.
                entity = (AiDrawingItemBean) var;
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long)entity.getId().intValue());
                }

                // Image size and type go to placeholders 2 and 3. The four strings that follow
                // take 4 to 7, each bound as NULL when absent.
                statement.bindLong(2, (long)entity.getImgSize());
                statement.bindLong(3, (long)entity.getType());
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

                // View type, text-to-image id and category id fill placeholders 8 to 10, and save
                // time fills 11, the last column in the query.
                statement.bindLong(8, (long)entity.getViewType());
                statement.bindLong(9, (long)entity.getTextToImageId());
                statement.bindLong(10, (long)entity.getCategoryId());
                statement.bindLong(11, entity.getSaveTime());

                break;
            default:
                // Same id pattern as the other tables: a null id is bound as NULL rather than
                // unboxed.
                taskEntity = (TucsonVideoDaoBean) var;
                if (taskEntity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long)taskEntity.id.intValue());
                }

                // The outer bean's assignId goes to the assign_id column at placeholder 2.
                statement.bindLong(2, (long)taskEntity.assignId);
                statement.bindLong(3, (long)taskEntity.type);
                statement.bindLong(4, taskEntity.saveTime);
                // SQLite has no boolean type, so isLoading is stored as an integer: true binds 1L
                // and false binds 0L.
                statement.bindLong(5, taskEntity.isLoading ? 1L : 0L);
                statement.bindLong(6, taskEntity.startTime);
                statement.bindLong(7, taskEntity.endTime);
                if (taskEntity.cacheVideoPath == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, taskEntity.cacheVideoPath);
                }

                if (taskEntity.cacheImagePath == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, taskEntity.cacheImagePath);
                }

                // The nested bean can be absent. In that case every one of its eight columns goes
                // through bindNull, as the null strings do, so no placeholder is left unbound.
                TucsonVideoItemBean videoItem = taskEntity.videoItem;
                if (videoItem != null) {
                    // videoItem's int fields go to placeholders 10, 11, 16 and 17, and its four
                    // strings to 12 through 15, each null string bound as NULL.
                    statement.bindLong(10, (long)videoItem.getMakingType());
                    statement.bindLong(11, (long)videoItem.getEtaMinutes());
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

                    statement.bindLong(16, (long)videoItem.getTaskStatus());
                    statement.bindLong(17, (long)videoItem.getAssignId());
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
        }
    }
}
