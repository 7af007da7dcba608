package com.galvibex.generatemaster.adapter

import com.google.common.base.m_2
import com.galvibex.generatemaster.manager.room.RoomParentManger
import com.galvibex.generatemaster.manager.room.VideoBeanTask
import com.galvibex.generatemaster.utils.AppUtils
import model.GenerateTask

internal class MyWorksAdapterBind5(private val itemData: GenerateTask, private val adapter: MyWorksAdapter) :
    () -> Unit {
    /**
     * Marks the task as status 3 and no longer loading, then saves it on a new thread.
     */
    override fun invoke() {
        itemData.status = 3
        itemData.isLoading = false
        val roomManger: RoomParentManger = m_2.b(adapter.context)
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
