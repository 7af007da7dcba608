/*
 * Shows three personal-information rows. Tapping a row opens a detail page through
 * PageLauncher.openPersonalDetail, with that row's category as the title; the title bar's left
 * button goes back, and its right button has no action.
 */
package com.galvibex.generatemaster.activity

import android.view.View
import com.galvibex.generatemaster.activity.PageLauncher
import com.galvibex.generatemaster.databinding.ActPersonalLayoutBinding
import com.galvibex.generatemaster.root.RootActivity

/**
 * 用户个人信息提示
 */
class PersonalActivity : RootActivity<ActPersonalLayoutBinding>(),View.OnClickListener{
    /**
     * Needs only a Context and adds no extras, since this page reads nothing from its intent.
     */
    companion object { fun start(context: android.content.Context) = context.startActivity(android.content.Intent(context, PersonalActivity::class.java)) }

    override fun isLightStatusBar() = false
    /**
     * Nothing to wire here; all listeners are set in initView.
     */
    override fun initListeners() = Unit
    override fun initView() {
        // 标题栏返回
        binding.commonTitle.leftClickListener = { onBackPressed() }
        binding.commonTitle.rightClickListener = null
        // 点击事件
        binding.pinfo1.setOnClickListener(this)
        binding.pinfo2.setOnClickListener(this)
        binding.pinfo3.setOnClickListener(this)
    }

    /**
     * Each row passes its own information category as the title to
     * PageLauncher.openPersonalDetail. The three rows cover network identity, app information and
     * device information.
     */
    override fun onClick(v: View?) {
        when(v) {
            binding.pinfo1-> { PageLauncher.openPersonalDetail(this@PersonalActivity, "用户网络身份标识信息") }
            binding.pinfo2-> { PageLauncher.openPersonalDetail(this@PersonalActivity, "APP应用信息") }
            binding.pinfo3-> { PageLauncher.openPersonalDetail(this@PersonalActivity, "用户设备信息") }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
