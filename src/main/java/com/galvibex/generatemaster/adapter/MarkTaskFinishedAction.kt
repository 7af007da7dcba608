/*
 * Finishes one video task on the works list. Its row is changed in memory and VideoBeanTask writes
 * it on a new thread. The callback then clears the video-loading flag, stops and drops the list's
 * rotation animator, and redraws the whole list.
 */
package com.galvibex.generatemaster.adapter

import com.galvibex.generatemaster.manager.room.RoomParentManger
import com.galvibex.generatemaster.manager.room.VideoBeanTask
import com.galvibex.generatemaster.utils.AppUtils
import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean as GenerateTask

internal class MarkTaskFinishedAction(private val itemData: GenerateTask, private val adapter: MyWorksAdapter) :
    () -> Unit {
    /**
     * Marks the task as status 3 and no longer loading, then saves it on a new thread.
     */
    override fun invoke() {
        itemData.type = 3
        itemData.isLoading = false
        val roomManger: RoomParentManger = RoomParentManger.getInstance(adapter.context)
        val callback: (Long) -> Unit = { txId ->
            if (txId != -1L) {
                AppUtils.putBoolean("is_load_video", false)
                adapter.rotateAnimator?.apply {
                    cancel()
                    adapter.rotateAnimator = null
                }

                adapter.notifyDataSetChanged()
            }
        }
        Thread(VideoBeanTask(roomManger, itemData, callback, 2)).start()
    }
}
