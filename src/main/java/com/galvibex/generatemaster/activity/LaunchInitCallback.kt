package com.galvibex.generatemaster.activity

import android.content.Intent
import com.galvibex.generatemaster.bean.ConfigBean
import com.galvibex.generatemaster.utils.AppUtils

/**
 * The launch page's end of the initialization request (AuthResultConsumer has already stored the
 * user id): it opens the guide on the first run and the home page after that, and closes itself.
 */
class LaunchInitCallback(private val activity: LaunchActivity) : (ConfigBean) -> Unit {
    override fun invoke(config: ConfigBean) {
        activity.stopDelayDialog()
        if (AppUtils.getUserInfoPrefs().getBoolean("INIT_SHOW_GUIDE", false)) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        } else {
            AppUtils.putBoolean("INIT_SHOW_GUIDE", true)
            activity.startActivity(Intent(activity, GuideActivity::class.java))
        }
        activity.finish()
    }
}
