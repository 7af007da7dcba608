package com.galvibex.generatemaster.ext

import com.galvibex.generatemaster.manager.room.RoomParentManger
import com.galvibex.generatemaster.activity.MainActivity
import com.galvibex.generatemaster.manager.DrawTaskRegistry
import com.galvibex.generatemaster.manager.room.DeleteRoomTask

/**
 * 在后台线程中按 id 从数据库删除已选条目
 */
class DeleteMainAiDrawingAction(
    private val activity:MainActivity
):()->Unit{
    override fun invoke() {
        val selectedDrawings = DrawTaskRegistry.selectedDrawings
        // The database task gets only the ids; the listener gets a copy of the full beans for file
        // and server deletion, so a new selection made meanwhile is not deleted in their place.
        val list = selectedDrawings.map { it.id }.toMutableList()
        val listener = DeleteMainAiDrawingListener(selectedDrawings.toMutableList(), activity)
        // The delete runs on a new thread, not on the caller's.
        Thread(
            DeleteRoomTask(
                RoomParentManger.getInstance(activity),
                list,
                listener,
                0
            )
        ).start()
    }
}
