/*
 * Turns a login result into dialog state on the fragment: success shows the dialog unless it is
 * already showing, failure calls stopDelayDialog.
 */
package com.galvibex.generatemaster.ext

import com.galvibex.generatemaster.fragment.AIDrawingFragment

/**
 * 登录结果回调
 */
class CreateImageCallback(
    private val fragment: AIDrawingFragment
):(Boolean)->Unit{
    override fun invoke(isLogin: Boolean) {
        if (isLogin) {
            fragment.showDialogIfNotShowing()
        } else {
            fragment.stopDelayDialog()
        }
    }
}
