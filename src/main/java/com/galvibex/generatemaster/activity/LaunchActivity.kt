/*
 * Startup screen that checks a stored policy-agreement flag and then routes to the guide or main
 * screen. initView shows a dialog until the flag is set; once it is set, it deletes the files in a
 * cache directory and calls checkUserAndProceed. A user with a nonzero id navigates at once.
 * Otherwise an OAID request races a five-second timeout message 101 on mHandler, and whichever
 * path handles 101 first leads to navigateToNextPage, which finishes this activity.
 */
package com.galvibex.generatemaster.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.util.getUserData
import coil.load
import coil.transform.RoundedCornersTransformation
import com.umeng.commonsdk.UMConfigure
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.databinding.ActLaunchBinding
import com.galvibex.generatemaster.dialog.DeleteEulaDialog
import com.galvibex.generatemaster.root.RootActivity
import com.galvibex.generatemaster.utils.AppUtils
import com.galvibex.generatemaster.utils.initAfterPolicy
import io.ContextFileUtils
import java.io.File

/*启动页*/
class LaunchActivity : RootActivity<ActLaunchBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // 101: OAID 获取超时后继续跳转
    @JvmField val mHandler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            101 -> {
                navigateToNextPage()
                true
            }

            else -> false
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending timeout and any posted OAID result, so neither can start a new screen
        // after this activity is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    /*判断用户登陆状态*/
    private fun checkUserAndProceed() {
        // A userId of 0 counts as no logged-in user and leads to the OAID lookup.
        if (getUserData().userId != 0) {
            /*正常进入引导页或首页*/
            navigateToNextPage()
        } else {
            dialogIfHidden()
            UMConfigure.getOaid(this) { oaid ->
                mHandler.post {
                    // Only if the timeout has not already navigated: LaunchOaidListener stores the
                    // id and sends 101, which navigates.
                    if (mHandler.hasMessages(101)) {
                        mHandler.removeMessages(101)
                        LaunchOaidListener(this).onGetOaid(oaid)
                    }
                }
            }
            // 1000 * 5 = 5000 ms; if no OAID arrives first, the handler navigates without one, and
            // the pending message is what the OAID callback checks.
            mHandler.sendEmptyMessageDelayed(101, 1000 * 5)
        }
    }

    /*跳转到引导页或首页*/
    private fun navigateToNextPage() {
        // The flag defaults to false, so the first run opens GuideActivity and stores true; later
        // runs go straight to MainActivity.
        val isHasGone = AppUtils.getUserInfoPrefs().getBoolean("INIT_SHOW_GUIDE", false)
        if (isHasGone) {
            startActivity(
                Intent(
                    this@LaunchActivity,
                    MainActivity::class.java
                )
            )
        } else {
            //标记引导页已展示
            AppUtils.putBoolean("INIT_SHOW_GUIDE", true)
            startActivity(
                Intent(
                    this@LaunchActivity,
                    GuideActivity::class.java
                )
            )
        }
        // Both branches finish this activity, so pressing back on the next screen does not return
        // to the launch screen.
        finish()
    }

    override fun initListeners() {

    }


    override fun initView() {
        binding.imgIcon.load(R.mipmap.ic_launcher) {
            transformations(RoundedCornersTransformation(12f))
        }

        //是否同意隐私政策有做存储，未同意时弹出协议弹窗
        var isAgree = AppUtils.getUserInfoPrefs().getBoolean("INIT_AGREE_POLICY", false)
        if (isAgree) {
            //清除缓存
            try {
                // Only plain files at the top level are deleted; subdirectories are left, and a
                // missing directory is skipped.
                val file = File(ContextFileUtils.getDirPath(this, "ai_img_to_video_pics"))
                if (file.exists() && file.isDirectory) {
                    file.listFiles()?.forEach { videoFile ->
                        if (videoFile.isFile) {
                            videoFile.delete()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //存在通过验证，可以继续检查用户状态和页面跳转了
            checkUserAndProceed()
        } else {
            // The extra callback saves the flag and runs initAfterPolicy before the login check;
            // onConfirm only finishes, leaving the flag false so the dialog shows again on the
            // next launch.
            val featureNameDialog = DeleteEulaDialog(this, 1)
            featureNameDialog.extra = {
                AppUtils.putBoolean("INIT_AGREE_POLICY", true)
                initAfterPolicy()
                //存在通过验证，可以继续检查用户状态和页面跳转了
                checkUserAndProceed()
            }
            featureNameDialog.onConfirm = {
                finish()
            }
            featureNameDialog.show()
        }
    }
}
