/*
 * Refreshes the Me screen's account header when it becomes visible. The app-wide isGuest() and
 * isVip() checks decide which login, phone, VIP and pay views appear, and getUserData() supplies
 * the texts and the avatar choice.
 */
package com.galvibex.generatemaster.fragment

import app.util.getUserData
import app.util.isGuest
import app.util.isVip
import android.text.TextUtils
import android.view.View
import com.galvibex.generatemaster.R

class MeFragmentVisibleCallback(
    private val fragment: MeFragment
) : (Boolean) -> Unit {

    override fun invoke(isGuest: Boolean) {
        isGuest()
        // Guests see the login prompt and the pay entry. Signed-in users see their phone line, and
        // VIP members get the VIP tip in place of the pay entry and description.
        if (isGuest()) {
            fragment.binding.descText.visibility = View.GONE
            fragment.binding.meVipTips.visibility = View.GONE
            fragment.binding.loginText.visibility = View.VISIBLE
            fragment.binding.phoneText.visibility = View.GONE
            fragment.binding.showPayPage.visibility = View.VISIBLE
        } else {
            fragment.binding.loginText.visibility = View.GONE
            fragment.binding.phoneText.visibility = View.VISIBLE
            fragment.binding.showPayPage.visibility = if (isVip()) View.GONE else View.VISIBLE
            fragment.binding.descText.visibility = if (isVip()) View.GONE else View.VISIBLE
            fragment.binding.meVipTips.visibility = if (isVip()) View.VISIBLE else View.GONE
        }
        // Shows the phone number unless it is empty or the literal text "null", in which case the
        // user name is shown.
        fragment.binding.phoneText.text =
            if (!TextUtils.isEmpty(getUserData().phoneNum) && getUserData().phoneNum != "null") getUserData().phoneNum
            else getUserData().userName
        fragment.binding.memberName.text = getUserData().lastVipName
        fragment.binding.meIcon.setImageResource(
            if (isGuest()) R.drawable.me_avatar_n
            else R.mipmap.ic_launcher
        )

        // 显示弹窗
        fragment.stopDelayDialog()
    }
}
