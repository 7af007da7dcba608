/*
 * Downloads an image with Coil, saves it as a PNG under the activity's ai_img_to_video_pics folder
 * and reports the saved file's path through callBack.
 */
package com.galvibex.generatemaster.fragment

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import io.ContextFileUtils
import java.io.File

/**
 * 将URL图片保存到本地文件
 */
suspend fun saveUrlToFilePath(
    imageLoader: ImageLoader,
    request: ImageRequest,
    fragment: TucsonVideoFragment,
    callBack: (String) -> Unit
) {
    try {
        val result = imageLoader.execute(request)
        // Stays empty unless the load succeeds and the saved file exists, so a failed load gives
        // callBack an empty path.
        var imagePath = ""
        if (result is SuccessResult) {
            val drawable = result.drawable
            val bitmap: Bitmap? = when (drawable) {
                is BitmapDrawable -> drawable.bitmap
                else -> null
            }
            val dir = ContextFileUtils.getDirPath(fragment.getActivity(), "ai_img_to_video_pics")
            // Naming by the current millisecond keeps names distinct unless two saves fall in the
            // same millisecond.
            val fileName = "${System.currentTimeMillis()}.png"
            ContextFileUtils.saveBitmap(bitmap!!, dir, fileName)
            val imageFile = File(dir + "/" + fileName)
            if (imageFile.exists()) {
                imagePath = File(dir + "/" + fileName).path
            }
        }
        callBack(imagePath)
    } catch (e: Exception) {
        // Any exception while loading or saving ends here, so callBack still receives an empty
        // path.
        e.printStackTrace()
        callBack("")
    }
}
