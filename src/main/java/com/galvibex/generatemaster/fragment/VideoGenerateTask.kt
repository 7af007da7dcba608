/*
 * A Runnable whose kind selects the work. Kinds 0 to 2 scroll an AIDrawingFragment's list to its
 * last item, kinds 3 and 4 call its stopDelayDialog, and any other value prepares an image and
 * requests video generation for a TucsonVideoFragment. In that last path, unless isDtmsMode is
 * set, two images are scaled to the same height and joined side by side into a PNG in a cache
 * folder. The chosen image is then re-encoded as a JPEG capped near 4 MB, and its file is sent
 * with the description to ApiHelper.getGenerateVideo. Success goes to FragmentResultConsumer along
 * with the path holder; errors go to TucsonVideoResultConsumer kind 3.
 */
package com.galvibex.generatemaster.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.galvibex.generatemaster.ext.scrollToLastItem
import com.galvibex.generatemaster.httpnet.ApiHelper
import com.galvibex.generatemaster.root.RootFragment
import io.ContextFileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref
import checks.Checks

class VideoGenerateTask(val fragment: RootFragment<*>, val kind: Int) : Runnable {

    override fun run() {
        when(kind) {
            0 -> {
                scrollToLastItem(fragment as AIDrawingFragment)
            }

            1 -> {
                scrollToLastItem(fragment as AIDrawingFragment)
            }

            2 -> {
                scrollToLastItem(fragment as AIDrawingFragment)
            }

            3 -> {
                (fragment as AIDrawingFragment).stopDelayDialog()
            }

            4 -> {
                (fragment as AIDrawingFragment).stopDelayDialog()
            }

            else -> {
                val fragment = fragment as TucsonVideoFragment
                // A mutable holder for the image path, which changes as the images are joined and
                // re-encoded. The same holder is handed to FragmentResultConsumer.
                val imagePath = Ref.ObjectRef<String>()
                val image1Path = fragment.firstImagePath
                imagePath.element = image1Path
                if (!fragment.isDtmsMode) {
                    val image2Path = fragment.secondImagePath
                    val tempBitmap = Checks.decodeBitmap(image1Path)
                    val tempBitmap1 = Checks.decodeBitmap(image2Path)
                    // Both images must pass the check before any scaling, otherwise the task ends
                    // and the error is shown as consumer 3 shows a failed request.
                    if (!Checks.isValidImage(tempBitmap) || !Checks.isValidImage(tempBitmap1)) {
                        // The error is posted through fragment.handler instead of being raised on
                        // the thread running this task.
                        fragment.handler.post { TucsonVideoResultConsumer(fragment, 3).accept(IllegalArgumentException("图片的宽高比无效")) }
                        return
                    }
                    val bitmap1Height = tempBitmap.height
                    val bitmap2Height = tempBitmap1.height
                    // Worked example: images of 400x600 and 800x1200 give a target height of 1200.
                    // The first is scaled by 2 to 800x1200, the second stays 800x1200, and the
                    // combined image is 1600x1200.
                    val targetHeight = maxOf(bitmap1Height, bitmap2Height)

                    val scaledBitmap1 = bitmap1Height.let { originalHeight ->
                        val scale = targetHeight.toFloat() / originalHeight.toFloat()
                        // toInt truncates, so a fractional scaled width is rounded down.
                        val newWidth = (tempBitmap.width * scale).toInt()
                        Bitmap.createScaledBitmap(tempBitmap, newWidth, targetHeight, false)
                    }

                    val scaledBitmap2 = bitmap2Height.let { originalHeight ->
                        val scale = targetHeight.toFloat() / originalHeight.toFloat()
                        val newWidth = (tempBitmap1.width * scale).toInt()
                        Bitmap.createScaledBitmap(tempBitmap1, newWidth, targetHeight, false)
                    }

                    val combinedWidth = scaledBitmap1.width + scaledBitmap2.width
                    val combinedBitmap = Bitmap.createBitmap(combinedWidth, targetHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(combinedBitmap)

                    // Draw the first bitmap on the canvas
                    canvas.drawBitmap(scaledBitmap1, 0f, 0f, null)

                    // Draw the second bitmap next to the first one
                    canvas.drawBitmap(scaledBitmap2, scaledBitmap1.width.toFloat(), 0f, null)

                    //保存图片
                    val path = ContextFileUtils.getCacheSubDir(
                        fragment.activity,
                        "ai_img_to_video_pics"
                    )
                    val fileName = System.currentTimeMillis().toString() + ".png"
                    ContextFileUtils.saveBitmap(combinedBitmap, path, fileName)
                    // If no file appears after saving, imagePath keeps the first image's path, and
                    // the request continues with that image alone.
                    if (File(path + "/" + fileName).exists()) {
                        imagePath.element = File(path + "/" + fileName).path
                    }
                }
                if (Checks.isValidPath(imagePath.element)) {
                    val pathParts = imagePath.element.split("/")
                    var outputPath: File? = null
                    val context = fragment.activity
                    try {
                        val options = BitmapFactory.Options()
                        // The first decode reads only the image bounds into options without
                        // allocating pixels. calculateInSampleSize then picks a downsampling
                        // factor from those bounds, and the second decode uses it.
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(imagePath.element, options)
                        options.inSampleSize = Checks.calculateInSampleSize(options)
                        options.inJustDecodeBounds = false
                        val bitmap = BitmapFactory.decodeFile(imagePath.element, options)
                            ?: throw IOException("Unable to decode image")

                        val baos = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                        val maxSize = (1024 * 1024 * 4).toLong()
                        var quality = 100
                        // Quality drops by 5 from 100 while the output exceeds 4,194,304 bytes and
                        // quality is above 10. It stops at 10 at the lowest, even if the data is
                        // still larger, so there are at most 18 re-encodes.
                        while (baos.toByteArray().size > maxSize && quality > 10) {
                            baos.reset()
                            quality -= 5
                            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                        }

                        val dirPath =
                            ContextFileUtils.getCacheSubDir(context, "ai_img_to_video_pics")
                        val fileName = System.currentTimeMillis().toString() + ".jpg"
                        val file = File(dirPath, fileName)

                        FileOutputStream(file).use { fos ->
                            fos.write(baos.toByteArray())
                            fos.flush()
                        }
                        bitmap.recycle()

                        // outputPath is set only after the write succeeds. On an IOException the
                        // stack trace is printed and imagePath keeps its earlier value.
                        outputPath = file
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    if (outputPath != null) {
                        imagePath.element = outputPath.path
                    }
                }
                // The mode argument is "1" in isDtmsMode and "2" otherwise. The file sent is
                // whatever imagePath holds after the steps above. subscribe takes the success
                // handler first and the error handler second.
                ApiHelper.getInstance()
                    .getGenerateVideo(
                        fragment.binding.editDescription.text.toString(), "0.3",
                        if (fragment.isDtmsMode) "1" else "2", File(imagePath.element), ""
                    )
                    .subscribe(FragmentResultConsumer(fragment, imagePath, 0),
                        TucsonVideoResultConsumer(fragment, 3)
                    )

            }
        }
    }

}
