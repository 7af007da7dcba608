/*
 * Starts deleting a single drawing. It runs a DrawingBeanWriteTask on a new thread with the Room
 * manager, the bean and a DeleteItemConfirmListener for the same bean and fragment.
 */
package com.galvibex.generatemaster.ext

import android.content.Context
import com.galvibex.generatemaster.manager.room.RoomParentManger
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean
import com.galvibex.generatemaster.fragment.AIDrawingFragment
import com.galvibex.generatemaster.manager.room.DrawingBeanWriteTask

/**
 * 在后台线程中从数据库删除条目，完成后回调 DeleteItemConfirmListener
 */
class DeleteItemAction(
    private val context: Context,
    private val itemData: AiDrawingItemBean,
    private val fragment: AIDrawingFragment
):()->Unit{
    override fun invoke() {
        val listener = DeleteItemConfirmListener(itemData, fragment)
        // The operation code 1 is passed to the task unchanged. The Thread is not kept, so nothing
        // here can join or cancel it.
        Thread(DrawingBeanWriteTask(
            RoomParentManger.getInstance(context),
            itemData,
            listener,
            1
        )).start()
    }
}
