/*
 * Deletes the selected video tasks once a delete is confirmed. It copies the selected tasks from
 * DrawTaskRegistry and hands them to a DeleteRoomTask on a new thread, together with a callback.
 * When that callback gets a result other than -1, it removes local video files, sends a delete
 * request per task, drops the tasks from the registry, updates the activity's counter and posts a
 * refresh through the activity's handler3.
 */
package com.galvibex.generatemaster.activity

import com.galvibex.generatemaster.httpnet.ApiHelper
import com.galvibex.generatemaster.manager.DrawTaskRegistry
import com.galvibex.generatemaster.manager.room.DeleteRoomTask
import com.galvibex.generatemaster.manager.room.RoomParentManger
import app.util.getUserData
import java.io.File

class ConfirmDeleteAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // 获取需要删除的选中的作品
        val list = DrawTaskRegistry.videoTasks
        // The snapshot is taken before the thread starts, so the callback works on exactly the
        // tasks sent to the database.
        val selectedList = list.filter { it.selected }.toCollection(ArrayList())

        // 数据库删除完成后的回调，结果为 -1 时不做处理
        val onDeleted: (Int) -> Unit = { result ->
            if (result != -1) {
                selectedList.forEach { task ->
                    // 删除关联本地的视频
                    if (task.cacheVideoPath.contains("ai_picture_to_video")) {
                        File(task.cacheVideoPath).let {
                            if (it.exists()) {
                                it.delete()
                            }
                        }
                    }
                    // 通知服务端删除了
                    ApiHelper.getInstance().getDeleteVideo(
                        task.assignId,
                        getUserData().userId.toString(),
                        System.currentTimeMillis()
                    ).subscribe(RequestErrorConsumer(task, 0),
                                RequestErrorConsumer(activity, 1))
                }
                val tasks = DrawTaskRegistry.videoTasks
                // Removal iterates over a copy, so the registry list is not changed while it is
                // being iterated.
                tasks.filter { it.selected }.toMutableList().forEach { task ->
                    tasks.remove(task)
                }
                tasks.forEach { it.selected = false }

                // 更新底部文案
                val deletedCount = DrawTaskRegistry.countSelected()

                activity.updateDeleteCount(deletedCount)

                // Refreshes 100 ms later through the main-looper handler.
                activity.handler3.postDelayed(RefreshMyWorksRunnable(), 100)
            }
        }

        // 在子线程中从数据库删除选中的作品
        val mRoomParentManger: RoomParentManger = RoomParentManger.getInstance(activity)
        Thread(DeleteRoomTask(mRoomParentManger, selectedList, onDeleted, 1)).start()
    }
}
