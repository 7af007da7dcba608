/*
 * Settings screen that shows the user id, the app version and, for VIP users, the usage-record
 * entry. Rows handled here go through onClick, which dispatches on view id. The policy, protocol,
 * permission, logout and user-code rows use SettingClickListener with codes 0 to 4 instead.
 */
package com.galvibex.generatemaster.activity

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.galvibex.generatemaster.activity.PageLauncher
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.databinding.ActivitySettingBinding
import com.galvibex.generatemaster.root.RootActivity
import com.galvibex.generatemaster.utils.PreferenceUtils
import app.util.fetchUserInfoWithCallback
import app.util.getUserData
import app.util.isGuest
import app.util.isVip
import android.view.View

class SettingActivity : RootActivity<ActivitySettingBinding>(), View.OnClickListener {

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun initView() {
        binding.titleView.apply {
            leftClickListener = { onBackPressed() }
            rightClickListener = null
        }
        binding.particularsView.setOnClickListener(this@SettingActivity)           //  使用记录
        binding.exitView.setOnClickListener(this@SettingActivity)
        binding.filingView.setOnClickListener(this@SettingActivity)
        binding.exitReportView.setOnClickListener(this@SettingActivity)
        binding.personalInformationView.setOnClickListener(this@SettingActivity)
        binding.sdkInformationView.setOnClickListener(this@SettingActivity)
        binding.policyView.setOnClickListener(SettingClickListener(this, 0))
        binding.protocolView.setOnClickListener(SettingClickListener(this, 1))
        // VIP status is read once while the view is built, so this code does not update the row's
        // visibility if the status changes later.
        val isVip: Boolean = isVip()
        binding.particularsView.visibility = if (isVip) View.VISIBLE else View.GONE
        binding.userCodeText.text = getUserData().userId.toString()
        //运行权限
        binding.permissionView.setOnClickListener(SettingClickListener(this, 2))
        binding.logoutView.setOnClickListener(SettingClickListener(this, 3))
        //用户识别码
        binding.userCodeView.setOnClickListener(SettingClickListener(this, 4))
    }

    override fun initData() {
        // An empty stored version is replaced by the fallback and written back, so later reads
        // find it set.
        if (TextUtils.isEmpty(PreferenceUtils.versionName)) {
            PreferenceUtils.versionName = "1.0.5"
        }
        binding.versionText.text = "v" + PreferenceUtils.versionName
    }

    override fun onClick(args: View?) {
        // A null view gives a null id, and ids not listed fall through, so both cases do nothing.
        when (args?.id) {
            R.id.id_particulars_view -> {     //       使用记录
                startActivity(
                    Intent(
                        this@SettingActivity,
                        AccountDetailActivity::class.java
                    )
                )
            }

            R.id.id_exit_view -> {  //        退出账号
                // Guests stop here, before the logout flag is written.
                if (isGuest()) {
                    Toast.makeText(this, "您还未登录！", Toast.LENGTH_SHORT).show()
                    return
                }
                // The flag is stored before the request, so it stays true whether or not the
                // callback reports success.
                PreferenceUtils.putBoolean("USER_LOG_OUT", true)
                // The toast text follows the callback's Boolean: a success message, or a prompt to
                // check the network and retry.
                fetchUserInfoWithCallback { isSuccess ->
                    Toast.makeText(
                        this,
                        if (isSuccess) "退出账号成功" else "退出账号失败,请检查网络后重试",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            R.id.id_filing_view -> {  //       算法备案信息
                AlgorithmMessageActivity.start(this)
            }

            R.id.id_exit_report -> {  //        退出举报
                // The exit report and SDK info entries both call PageLauncher.openLink and are told
                // apart only by 4 and 5.
                PageLauncher.openLink(this, 4)
            }

            R.id.id_sdk_information -> {   //       第三方SDK信息
                PageLauncher.openLink(
                    this,
                    5
                )
            }

            // PersonalActivity is opened through its own start helper rather than through an
            // Intent built here.
            R.id.id_personal_information -> {  //     个人信息
                PersonalActivity.start(this)
            }
        }
    }


}
