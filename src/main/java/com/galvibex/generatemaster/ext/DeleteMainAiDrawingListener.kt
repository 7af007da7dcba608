/*
 * Runs after a batch deletion reports a code. For each bean in the copied list it deletes a cached
 * video file if one exists and asks the server to delete the item. Afterwards it posts
 * DeleteAiDrawingRunnable on the activity's handler3 with a 100 ms delay.
 */
package com.galvibex.generatemaster.ext

import app.util.getUserData
import com.galvibex.generatemaster.activity.MainActivity
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean
import com.galvibex.generatemaster.httpnet.ApiHelper
import java.io.File

/**
 * 数据库删除完成后：删除缓存文件并通知服务端删除
 */
class DeleteMainAiDrawingListener(
    private val list:MutableList<AiDrawingItemBean>,
    private val activity:MainActivity) : (Int) -> Unit{
    override fun invoke(which: Int) {


            // A code of -1 skips both the per-item cleanup and the delayed runnable.
            if (which != -1) {
                //逐一执行
                list.forEach { itemData->
                    //判断路径是否包含ai_picture_to_video
                    if (itemData.cacheImage.contains("ai_picture_to_video")){
                        // Only paths containing ai_picture_to_video are removed, and only if the
                        // file is present.
                        if (File(itemData.cacheImage).exists()){
                            File(itemData.cacheImage).delete()
                        }
                    }
                    // The user id is read again for every item. Each request gets its own
                    // AiDrawingResponseConsumer bound to that bean, while errors go to a
                    // MyWorksConsumer on the activity.
                    val userId: String? = getUserData().userId.toString()
                    //删除接口
                    ApiHelper.getInstance()
                        .getDeleteVideo(itemData.textToImageId, userId, System.currentTimeMillis())
                        .subscribe(
                            AiDrawingResponseConsumer(itemData,1),
                            MyWorksConsumer(activity,0)
                        )
                }
                //延迟发送handler3
                activity.handler3.postDelayed(DeleteAiDrawingRunnable(activity), 100)
            }

    }

}
