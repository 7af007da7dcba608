/*
 * Handles the buttons of PreviewPictureActivity, with mode choosing the action on
 * activity.currentItem. Mode 0 shows the prompt, mode 1 shares the cached image, mode 2 saves it,
 * mode 3 regenerates it through DrawPictureManager, and other modes post the image path on
 * EventBus and close the screen. Modes 1, 3 and the fallback return without effect when there is
 * no current item, and mode 2 does nothing without one.
 */
package com.galvibex.generatemaster.activity

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.galvibex.generatemaster.bean.MainToMeEvent
import com.galvibex.generatemaster.dialog.PlayVideoTipsDialog
import com.galvibex.generatemaster.manager.DrawPictureManager
import com.galvibex.generatemaster.utils.AppUtils
import com.galvibex.generatemaster.utils.showCustomToast
import org.greenrobot.eventbus.EventBus
import java.io.File

class PreviewClickListener(
    val activity: PreviewPictureActivity,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val playDialog = PlayVideoTipsDialog(activity)
                // With no current item the dialog shows empty content.
                playDialog.content = activity.currentItem?.prompts ?: ""
                playDialog.show()
            }
            1 -> {
                val currentItem = activity.currentItem ?: return
                // The authority is the package name plus ".fileprovider", so it must match a
                // provider declared under that name.
                val uriPath = FileProvider.getUriForFile(
                    activity,
                    activity.getPackageName() + ".fileprovider",
                    File(currentItem.cacheImage),
                )
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, uriPath)
                    // The read grant lets the app the user picks open the content URI without
                    // storage permission.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                activity.startActivity(Intent.createChooser(shareIntent, "分享图片"))
            }
            2 -> {
                if (activity.currentItem != null) {
                    activity.savePhoneImg()
                }
            }
            3 -> {
                val item2 = activity.currentItem ?: return
                val preferences = AppUtils.getUserInfoPrefs()
                // The preference acts as a busy flag, and it is set to true below before the task
                // starts, so a click while it stays true only shows the toast.
                val isLoading = preferences.getBoolean("is_load_image", false)
                if (isLoading) {
                    activity.showCustomToast("正在生成中，请稍后")
                    return
                }
                val drawManager = DrawPictureManager.getInstance()
                // The callback is set before the task starts, so progress and results reach this
                // activity.
                DrawPictureManager.callback = activity
                AppUtils.putBoolean("is_load_image", true)
                activity.showDialogIfHidden()
                // viewType 3 items use startTaskWithSample, which also gets the item's
                // textToImageId, and all other items use startTask.
                if (item2.viewType == 3) {
                    val drawManager = DrawPictureManager.getInstance()
                    // Sizes 1 to 4 map to their own codes, and any other value, including 0, falls
                    // back to "11".
                    val modeCode =
                        when (item2.imgSize) {
                            1 -> "34"
                            2 -> "43"
                            3 -> "916"
                            4 -> "169"
                            else -> "11"
                        }
                    drawManager.startTaskWithSample(0, modeCode, item2.realPrompts, item2.textToImageId.toString())
                } else {
                    val drawManager2 = DrawPictureManager.getInstance()
                    val modeCode2 =
                        when (item2.imgSize) {
                            1 -> "34"
                            2 -> "43"
                            3 -> "916"
                            4 -> "169"
                            else -> "11"
                        }
                    drawManager2.startTask(0, modeCode2, item2.realPrompts)
                }
            }
            else -> {
                val item = activity.currentItem ?: return
                // Sends the cached image path to listeners before the activity finishes.
                EventBus.getDefault().post(MainToMeEvent(item.cacheImage))
                activity.finish()
            }
        }
    }
}
