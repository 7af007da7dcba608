package io

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

/**
 * The app's file helpers: named folders under its own storage, downloads, and saving to the album.
 */
object ContextFileUtils {

    /** The folder [name] under the app's external files folder (its files folder without one), made if missing. */
    @JvmStatic
    fun getDirPath(context: Context?, name: String): String {
        val base = context!!.getExternalFilesDir(null) ?: context.filesDir
        return File(base, name).apply { mkdirs() }.path
    }

    @JvmStatic
    fun getSubDir(context: Context?, name: String): String = getDirPath(context, name)

    @JvmStatic
    fun getDirectory(context: Context?, name: String): String = getDirPath(context, name)

    @JvmStatic
    fun getDirectoryPath(context: Context?, name: String): String = getDirPath(context, name)

    /** The folder [name] under the app's cache folder, made if missing. */
    @JvmStatic
    fun getCacheSubDir(context: Context?, name: String): String =
        File(context!!.cacheDir, name).apply { mkdirs() }.path

    /** The last segment of a URL's path. */
    @JvmStatic
    fun getFileName(url: String): String = url.substringBefore('?').substringAfterLast('/')

    @JvmStatic
    fun getFileNameFromPath(path: String): String = path.substringAfterLast(File.separatorChar)

    /** Writes [bitmap] as [fileName] in [dir], as JPEG for .jpg/.jpeg names and PNG otherwise. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, dir: String, fileName: String): File {
        val file = File(dir, fileName)
        val jpeg = fileName.endsWith(".jpg", true) || fileName.endsWith(".jpeg", true)
        FileOutputStream(file).use {
            bitmap.compress(if (jpeg) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG, 100, it)
        }
        return file
    }

    /** Downloads [url] to [savePath]; false when the request or the write fails. */
    @JvmStatic
    fun downloadFile(url: String, savePath: String): Boolean = try {
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) return false
            File(savePath).parentFile?.mkdirs()
            FileOutputStream(savePath).use { body.byteStream().copyTo(it) }
            true
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /** Copies the picture at [path] into the shared Pictures collection; false when it fails. */
    @JvmStatic
    fun saveToAlbum(context: Context, path: String?): Boolean {
        val file = File(path ?: return false)
        if (!file.isFile) return false
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, if (file.name.endsWith(".png", true)) "image/png" else "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return try {
            resolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            resolver.delete(uri, null, null)
            false
        }
    }
}
