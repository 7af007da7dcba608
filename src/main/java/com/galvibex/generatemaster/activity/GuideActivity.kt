/*
 * Full-screen onboarding pager: initData makes the window draw behind the system bars, fills a
 * ViewPager2 with the guide page list and records each selected page in currentPosition. The next
 * button is handled by ActionClickListener with code 1, which is given the activity.
 */
package com.galvibex.generatemaster.activity

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.galvibex.generatemaster.adapter.GuidePagerAdapter
import com.galvibex.generatemaster.bean.GuideFragmentBean
import com.galvibex.generatemaster.databinding.ActivityGuideBinding
import com.galvibex.generatemaster.root.RootActivity
import compat.WindowApi29

class GuideActivity : RootActivity<ActivityGuideBinding>() {

    companion object {
        const val defaultCode = 0
    }

    lateinit var adapter: GuidePagerAdapter
    /**
     * Stays -1 until the pager reports a selected page; JvmField exposes it as a plain public
     * field to Java callers.
     */
    @JvmField var currentPosition = -1

    override fun getNavigationBarColor() = super.getNavigationBarColor()

    override fun isLightStatusBar() = false

    override fun initListeners() {
        binding.tvNext.setOnClickListener(ActionClickListener(this, 1))
    }

    override fun initData() {
        if (Build.VERSION.SDK_INT >= 29) {
            WindowApi29.configure(window)
        }
        window.setNavigationBarColor(Color.TRANSPARENT)
        // These flags let content extend under the status and navigation bars, which the
        // transparent navigation bar set above leaves visible.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val beans = GuideFragmentBean.guidePageList
        adapter = GuidePagerAdapter(this, beans)
        // Keeps one page on each side of the current one created.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
            }
        })
        // The pager opens on page 0, the first of the guide.
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
