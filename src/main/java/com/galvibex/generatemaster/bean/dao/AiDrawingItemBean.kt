/*
 * Describes one row of the Room drawing table: a link to a saved drawing record, network and local
 * image paths, prompts, size, example category, display type and save time, plus a selection flag
 * kept only in memory.
 */
package com.galvibex.generatemaster.bean.dao

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "huolingaimaster_ai_drawing_table")
class AiDrawingItemBean {
    /**
     * Null until inserted; with autoGenerate, Room assigns the next row id when an entity with a
     * null id is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id:Int? = null

    /* 绘画记录保存里面的id */
    @ColumnInfo(name = "text_to_imageId")
    var textToImageId:Int = 0

    /* 网络图片 */
    @ColumnInfo(name = "network_image")
    var networkImage:String = ""

    /* 本地图片 */
    @ColumnInfo(name = "cache_image")
    var cacheImage:String = ""

    /* 范例类型 */
    @ColumnInfo(name = "category_id")
    var categoryId = 0

    /* 图片尺寸（默认是-1） */
    @ColumnInfo(name = "imgSize")
    var imgSize = -1

    /* 绘画样例类型 */
    @ColumnInfo(name = "type")
    var type:Int = -1

    /* 是否被选中（不存入数据库） */
    @Ignore
    var isSelect = false

    /* 提示词 */
    @ColumnInfo(name = "prompts")
    var prompts:String = ""

    /* 真实提示词 */
    @ColumnInfo(name = "realPrompts")
    var realPrompts: String
      = ""

    /* 显示类型 */
    @ColumnInfo(name = "view_type")
    var viewType:Int = DRAWING_VIEW_TEXT

    /* 保存时间 */
    @ColumnInfo(name = "save_time")
    var saveTime:Long = 0L

    /**
     * Display types start at 1, so they never match the 0 used by IMAGE_TYPE_1.
     */
    companion object{

        // 显示类型
        /* 文本展示 */
        const val DRAWING_VIEW_TEXT  =  0X001

        /* 图片展示 */
        const val DRAWING_VIEW_IMAGE   =  0X002

        /* 范例图片展示 */
        const val DRAWING_VIEW_IMAGE_BY_EXAMPLE =  0X003

        /* 图片展示Head */
        const val DRAWING_VIEW_IMAGE_HEADER   =  0X004

        // 绘画图片保存的张数
        const val IMAGE_TYPE_1 = 0
        /**
         * These are indexes 0 to 4, not counts: IMAGE_TYPE_9 holds 3, so code that needs a number
         * of images must map the index to a count.
         */
        const val IMAGE_TYPE_3 = 1
        const val IMAGE_TYPE_4 = 2
        const val IMAGE_TYPE_9 = 3
        const val IMAGE_TYPE_16 = 4

        // 图片生成状态
        const val IMAGE_AWAIT: Int=3000;
        /**
         * Status 3004 is not assigned, so code must compare against these names rather than test
         * for a range.
         */
        const val IMAGE_LOADING: Int=3001;
        const val IMAGE_ILLEGAL: Int=3002;
        const val IMAGE_FAILE: Int=3003;
        const val IMAGE_SUCCESS:Int=3005;
    }
}
