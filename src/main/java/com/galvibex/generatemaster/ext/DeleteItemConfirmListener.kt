/*
 * Finishes deleting one drawing when it is called with an int code. Unless the code is -1, it
 * removes a cached video file, requests server-side deletion and removes the bean from the
 * fragment's adapter. It then rebuilds DrawTaskRegistry's selection and refreshes the list.
 */
package com.galvibex.generatemaster.ext

import app.util.getUserData
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean
import com.galvibex.generatemaster.fragment.AIDrawingFragment
import com.galvibex.generatemaster.httpnet.ApiHelper
import com.galvibex.generatemaster.manager.DrawTaskRegistry
import java.io.File

/**
 * 本地删除完成后：删除缓存文件、通知服务端删除，并刷新列表
 */
class DeleteItemConfirmListener(
    private val itemData: AiDrawingItemBean,
    private val fragment: AIDrawingFragment
):(Int)->Unit{
    override fun invoke(which: Int) {
        // A code of -1 returns at once, leaving the file, the server copy and the list untouched.
        if (which == -1) return

        // 处理特殊文件删除
        if (itemData.cacheImage.contains("ai_picture_to_video")) {
            // Only cache paths containing ai_picture_to_video are deleted, and only if the file
            // exists.
            if (File(itemData.cacheImage).exists()) {
                File(itemData.cacheImage).delete()
            }
        }

        // 调用API删除视频
        val userId = getUserData().userId.toString()
        // Each request carries the current time in milliseconds, and its success and error results
        // go to the two consumers created here.
        ApiHelper.getInstance()
            .getDeleteVideo(itemData.textToImageId, userId, System.currentTimeMillis())
            .subscribe(
                AiDrawingResponseConsumer(itemData,0),
                AiDrawingRequestConsumer(fragment,1)
            )

        // 更新适配器和本地列表
        fragment.imageAdapter?.items?.remove(itemData)
        // The selection is recomputed after the removal so the deleted bean drops out of the
        // shared selection; this throws if the adapter or its items are null.
        val selectedItems = fragment.imageAdapter?.items
            ?.filter { it.isSelect }!!
            .toMutableList()
        DrawTaskRegistry.selectedDrawings.clear()
        DrawTaskRegistry.selectedDrawings.addAll(selectedItems)
        // A full notifyDataSetChanged redraws the whole list rather than animating one removed
        // position.
        fragment.imageAdapter?.notifyDataSetChanged()
    }
}
