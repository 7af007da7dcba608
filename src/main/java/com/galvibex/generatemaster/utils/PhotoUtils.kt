/*
 * Reads the file paths of JPEG and PNG images from external media storage, newest modified first,
 * and passes them to a callback. getImgMediaFromAlbum starts a coroutine on the main dispatcher,
 * and getImgMedia runs the query on the IO dispatcher. The list then comes back to the main thread
 * for the callback.
 */
package com.galvibex.generatemaster.utils

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import com.galvibex.generatemaster.bean.PhotoFolderBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 从相册中进行获取数据
 */
object PhotoUtils {

    /**
     * 获取图片方法，存储到imageList里面
     */
    private suspend fun getImgMedia(context: Context):ArrayList<PhotoFolderBean> {
        //先从数据库中查询数据
        val imageList = ArrayList<PhotoFolderBean>()
        return withContext(Dispatchers.IO) {
            try {
                val cursor: Cursor? = context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(
                        MediaStore.Images.Media.DATA,
                    ),
                    "mime_type=? or mime_type=?", arrayOf("image/jpeg", "image/png"),
                    MediaStore.Images.Media.DATE_MODIFIED + " desc"
                )
                if (cursor == null) {
                    return@withContext imageList
                }
                //获取总数量
                val count: Int = cursor.count
                if (count <= 0){
                    cursor.close()
                    return@withContext imageList
                }
                try {
                    for (i in 0 until count) {
                        cursor.moveToPosition(i)
                        // Only the DATA column is projected, so column 0 is the image's path.
                        val path = cursor.getString(0)
                        imageList.add(PhotoFolderBean(path))
                    }
                } finally {
                    cursor.close()
                }
                return@withContext imageList
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // An exception thrown partway through the loop still returns the paths added
                // before it, while a failed query yields an empty list.
                return@withContext imageList
            }
        }
    }

    fun getImgMediaFromAlbum(context: Context, imgs: (ArrayList<PhotoFolderBean>) -> Unit) {
        // Each call makes a new scope that is not bound to any lifecycle, and the callback runs on
        // the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            imgs(getImgMedia(context))
        }
    }
}
