package com.galvibex.generatemaster.manager.room;

import androidx.room.f_2;
import androidx.room.y_2;

import com.galvibex.generatemaster.bean.TucsonVideoItemBean;
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;

import model.ChatMessage;
import model.GenerateTask;

/**
 * One insert adapter for three tables, picked by kind. The object passed to d must match kind, or
 * the cast in d throws ClassCastException.
 */
public final class DrawingInsertAdapter extends f_2 {

    // 0: 对话表，1: 绘画表，其他: 视频表
    public final int kind;

    public final Object entity;

    public DrawingInsertAdapter(Object entity, y_2 database, int kind) {

        super(database);
        this.kind = kind;

        this.entity = entity;

    }

    /**
     * INSERT OR ABORT makes a row that breaks a constraint, such as a duplicate unique id, fail
     * the statement instead of replacing the stored row.
     */
    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "INSERT OR ABORT INTO `huolingaimaster_ai_chat_table` (`id`,`category`,`type`,`problem`,`answer`,`save_time`,`like_stamp`,`viewType`) VALUES (?,?,?,?,?,?,?,?)";
            case 1:
                // The bind positions in d follow this column order. Adding or moving a column
                // means renumbering every bind after it.
                return "INSERT OR ABORT INTO `huolingaimaster_ai_drawing_table` (`id`,`imgSize`,`type`,`prompts`,`realPrompts`,`network_image`,`cache_image`,`view_type`,`text_to_imageId`,`category_id`,`save_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            default: {
                // 17 placeholders. Positions 10 to 17 are filled from the nested videoItem, not
                // from GenerateTask fields.
                return "INSERT OR ABORT INTO `huolingaimaster_tucson_video_table` (`id`,`assign_id`,`type`,`save_time`,`is_loading`,`start_time`,`end_time`,`cache_video_path`,`cache_image_path`,`makingType`,`etaMinutes`,`videoUrl`,`cfg`,`imageUrl`,`prompt`,`taskStatus`,`assignId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        }
    }

    @Override
    public final void d(e1.h_2 statement, Object var) {
        final GenerateTask taskEntity;
        final AiDrawingItemBean entity;
        final ChatMessage drawEntity;
        switch (this.kind) {
            case 0:
                drawEntity = (ChatMessage) var;
                // Integer ids are bound as long values. A null id goes through d, the same call
                // used for null strings.
                if (drawEntity.id == null) {
                    statement.d(1);
                } else {
                    statement.K(1, (long)drawEntity.id.intValue());
                }

                statement.K(2, (long)drawEntity.category);
                statement.K(3, (long)drawEntity.type);
                if (drawEntity.problem == null) {
                    statement.d(4);
                } else {
                    statement.c(4, drawEntity.problem);
                }

                if (drawEntity.answer == null) {
                    statement.d(5);
                } else {
                    statement.c(5, drawEntity.answer);
                }

                statement.K(6, drawEntity.saveTime);
                statement.K(7, drawEntity.likeStamp);
                statement.K(8, (long)drawEntity.viewType);
                break;

            case 1:
                entity = (AiDrawingItemBean) var;
                if (entity.getId() == null) {
                    statement.d(1);
                } else {
                    statement.K(1, (long)entity.getId().intValue());
                }

                statement.K(2, (long)entity.getImgSize());
                statement.K(3, (long)entity.getType());
                if (entity.getPrompts() == null) {
                    statement.d(4);
                } else {
                    statement.c(4, entity.getPrompts());
                }

                if (entity.getRealPrompts() == null) {
                    statement.d(5);
                } else {
                    statement.c(5, entity.getRealPrompts());
                }

                if (entity.getNetworkImage() == null) {
                    statement.d(6);
                } else {
                    statement.c(6, entity.getNetworkImage());
                }

                if (entity.getCacheImage() == null) {
                    statement.d(7);
                } else {
                    statement.c(7, entity.getCacheImage());
                }

                statement.K(8, (long)entity.getViewType());
                statement.K(9, (long)entity.getTextToImageId());
                statement.K(10, (long)entity.getCategoryId());
                statement.K(11, entity.getSaveTime());

                break;
            default:
                taskEntity = (GenerateTask) var;
                if (taskEntity.id == null) {
                    statement.d(1);
                } else {
                    statement.K(1, (long)taskEntity.id.intValue());
                }

                statement.K(2, (long)taskEntity.assignId);
                statement.K(3, (long)taskEntity.type);
                statement.K(4, taskEntity.saveTime);
                // The boolean is stored as 1 or 0.
                statement.K(5, taskEntity.isLoading ? 1L : 0L);
                statement.K(6, taskEntity.startTime);
                statement.K(7, taskEntity.endTime);
                if (taskEntity.cacheVideoPath == null) {
                    statement.d(8);
                } else {
                    statement.c(8, taskEntity.cacheVideoPath);
                }

                if (taskEntity.cacheImagePath == null) {
                    statement.d(9);
                } else {
                    statement.c(9, taskEntity.cacheImagePath);
                }

                // The nested bean can be absent. In that case every one of its eight columns goes
                // through d, as the null strings do, so no placeholder is left unbound.
                TucsonVideoItemBean videoItem = taskEntity.videoItem;
                if (videoItem != null) {
                    statement.K(10, (long)videoItem.getMakingType());
                    statement.K(11, (long)videoItem.getEtaMinutes());
                    if (videoItem.getVideoUrl() == null) {
                        statement.d(12);
                    } else {
                        statement.c(12, videoItem.getVideoUrl());
                    }

                    if (videoItem.getCfg() == null) {
                        statement.d(13);
                    } else {
                        statement.c(13, videoItem.getCfg());
                    }

                    if (videoItem.getImageUrl() == null) {
                        statement.d(14);
                    } else {
                        statement.c(14, videoItem.getImageUrl());
                    }

                    if (videoItem.getPrompt() == null) {
                        statement.d(15);
                    } else {
                        statement.c(15, videoItem.getPrompt());
                    }

                    statement.K(16, (long)videoItem.getTaskStatus());
                    // Two assign columns are filled: position 2 from taskEntity.assignId and
                    // position 17 from videoItem.getAssignId().
                    statement.K(17, (long)videoItem.getAssignId());
                } else {
                    statement.d(10);
                    statement.d(11);
                    statement.d(12);
                    statement.d(13);
                    statement.d(14);
                    statement.d(15);
                    statement.d(16);
                    statement.d(17);
                }
        }
    }
}
