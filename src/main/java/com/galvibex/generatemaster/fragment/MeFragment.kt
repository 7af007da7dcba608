/*
 * Profile tab built on RootFragment. initView sizes the status-bar spacer, wires the pay button to
 * this fragment's onClick, sets up the inner pager and attaches an app-bar offset listener.
 * initData gives three rows a MeClickListener with kinds 0, 1 and 2. onLazyLoad calls
 * showDialogIfNotShowing and then fetches user info, with MeFragmentVisibleCallback receiving the
 * result.
 */
package com.galvibex.generatemaster.fragment

import android.view.View
import app.util.fetchUserInfoWithCallback
import com.galvibex.generatemaster.adapter.MainPagerAdapter
import com.galvibex.generatemaster.databinding.FragMeBinding
import com.galvibex.generatemaster.root.RootFragment
import com.galvibex.generatemaster.utils.adjustStatusBarHeight

class MeFragment : RootFragment<FragMeBinding>(), View.OnClickListener {

    lateinit var adapter: MainPagerAdapter

    companion object {
        const val defaultPosition = 0
    }


    override fun initData() {
        binding.setLinearView.setOnClickListener(MeClickListener(this@MeFragment, 0))
        binding.userInfoLayout.setOnClickListener(MeClickListener(this@MeFragment, 1))
        binding.serviceLinearView.setOnClickListener(MeClickListener(this@MeFragment, 2))
    }

    override fun initView() {
        val view = binding.spaceView
        view.adjustStatusBarHeight()
        binding.showPayPage.setOnClickListener(this@MeFragment)
        adapter = MainPagerAdapter(this@MeFragment)
        binding.meViewPager.setAdapter(adapter)
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this@MeFragment))
    }

    public override fun onLazyLoad() {
        // The dialog is requested before the fetch starts, so it is showing while the user info
        // loads.
        showDialogIfNotShowing()
        fetchUserInfoWithCallback(MeFragmentVisibleCallback(this@MeFragment))
    }

    override fun onClick(v: View?) {
        // Only showPayPage is registered with this listener here. The payment page opens only
        // while the fragment is attached to an activity, because activity is null otherwise.
        if (v == binding.showPayPage) {
            val context = activity
            if (context != null) com.galvibex.generatemaster.activity.PageLauncher.openPaymentPage(context)
        }
    }
}
