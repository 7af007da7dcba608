package com.galvibex.generatemaster.manager.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean
import entity.ChatMessage
import entity.GenerateTask

/**
 * Any change to these entities or their columns needs a higher version; exportSchema false means
 * Room writes no schema file.
 */
@Database(
    entities = [ChatMessage::class, GenerateTask::class, AiDrawingItemBean::class],
    version = 2,
    exportSchema = false
)
abstract class RoomParentManger : RoomDatabase() {

    companion object {
        var instance: RoomParentManger? = null
        val MIGRATION = EmptyRoomHolder()
    }


    /**
     * Room generates the implementations of these DAO getters.
     */
    abstract fun chatDao(): ChatDao


    abstract fun videoDao(): VideoDao

    abstract fun drawingDao(): DrawingDao

}
