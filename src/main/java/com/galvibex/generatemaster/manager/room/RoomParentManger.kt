package com.galvibex.generatemaster.manager.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean
import com.galvibex.generatemaster.bean.dao.AiChatItemBean as ChatMessage
import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean as GenerateTask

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

        /** File name of the database under the app's databases folder. */
        const val DATABASE_NAME = "huolingaimaster_database.db"

        /**
         * The one database of the app, built on first use with the application context (Room
         * finds the hand-written RoomParentManger_Impl by name).
         */
        @JvmStatic
        fun getInstance(context: Context): RoomParentManger {
            return synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    RoomParentManger::class.java,
                    DATABASE_NAME
                ).build().also { instance = it }
            }
        }
    }


    /**
     * Room generates the implementations of these DAO getters.
     */
    abstract fun chatDao(): RoomCacheManager


    abstract fun videoDao(): TucsonVideoDaoImpl

    abstract fun drawingDao(): AiDrawingDao

}
