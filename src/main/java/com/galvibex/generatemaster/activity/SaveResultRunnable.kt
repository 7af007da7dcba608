/*
 * Shows the outcome of saving an image to the gallery on PreviewPictureActivity: it dismisses the
 * loading dialog and toasts failure or success according to the shared BooleanRef. All three modes
 * do the same thing.
 */
package com.galvibex.generatemaster.activity

import com.galvibex.generatemaster.utils.showCustomToast
import kotlin.jvm.internal.Ref

class SaveResultRunnable(
    val activity: PreviewPictureActivity,
    val fileSaveState: Ref.BooleanRef,
    val mode: Int,
) : Runnable {
    override fun run() {
        val message: String
        when (mode) {
            0 -> {
                activity.stopDelayDialog()
                // The flag is read when run() executes, so the toast shows whatever the save code
                // set before posting this runnable.
                message = if (!fileSaveState.element) "保存相册失败" else "已保存相册"
                activity.showCustomToast(message)
            }
            1 -> {
                activity.stopDelayDialog()
                message = if (!fileSaveState.element) "保存相册失败" else "已保存相册"
                activity.showCustomToast(message)
            }
            else -> {
                activity.stopDelayDialog()
                message = if (!fileSaveState.element) "保存相册失败" else "已保存相册"
                activity.showCustomToast(message)
            }
        }
    }
}
