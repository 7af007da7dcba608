/*
 * Decides what happens when the user confirms an example. Guests are sent to login with a
 * LoginResultCallback. If the is_load_image preference is already true, only a toast is shown.
 * Otherwise the flag is set, the fragment's dialog is shown and a sample task starts from the
 * example's description and category id.
 */
package com.galvibex.generatemaster.ext

import android.content.Context
import app.util.isGuest
import com.galvibex.generatemaster.activity.LoginLauncher
import com.galvibex.generatemaster.bean.TextToImageExampleItemBean
import com.galvibex.generatemaster.fragment.AIDrawingFragment
import com.galvibex.generatemaster.manager.DrawPictureManager
import com.galvibex.generatemaster.utils.AppUtils.getUserInfoPrefs as getAppPreferences
import com.galvibex.generatemaster.utils.AppUtils.putBoolean
import com.galvibex.generatemaster.utils.showCustomToast

/**
 * 游客先登录；已有生成任务时提示，否则按示例开始生成
 */
class LoadImageGate(
    private val context: Context?,
    private val fragment: AIDrawingFragment,
    private val item: TextToImageExampleItemBean
): () -> Unit {
    override fun invoke() {
        if (isGuest()) {
            // If the context is null, the guest path does nothing.
            context?.let {
                LoginLauncher.startLogin(
                    it,
                    LoginResultCallback(fragment),
                    false
                )
            }
        } else {
            // A missing key reads as false, so a fresh install counts as having no generation in
            // progress.
            val isLoad = getAppPreferences().getBoolean("is_load_image", false)
            if (isLoad == true) {
                context?.let {
                    it.showCustomToast("正在生成中，请稍后")
                }
            } else {
                // The flag is written before the task starts, so a second confirmation made in the
                // meantime only gets the toast.
                putBoolean("is_load_image", true)
                fragment.showDialogIfNotShowing()
                // Example-based tasks always use position 0 and the ratio code "34".
                DrawPictureManager.getInstance().startTaskWithSample(
                    0, "34", item.description, item.categoryid.toString()
                )
            }
        }
    }
}
