/*
 * Shows personal-information records for the title passed in the intent, limited to dayRange days,
 * and lets the user pick another period from a popup anchored under the day-range row. initData
 * builds the adapter before the first load, and loadPersonalMessages refills that adapter from
 * PersonalInfoEntity whenever it is called again. Opening the popup dims the screen below the row
 * with a reusable mask view, and the popup's three rows give PeriodPopupClickListener the index 0,
 * 1 or 2. maskView and dayRange are public fields, so the popup and dismiss listeners can share
 * them with this activity.
 */
package com.galvibex.generatemaster.activity

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.bean.PersonalInfoEntity
import com.galvibex.generatemaster.databinding.ActPersonalDetailsLayoutBinding
import com.galvibex.generatemaster.root.RootActivity

class PersonalDetailActivity : RootActivity<ActPersonalDetailsLayoutBinding>(), View.OnClickListener {
    companion object { const val DEFAULT_VALUE = 0 }

    @JvmField var maskView: View? = null
    /**
     * Number of days of history passed to each load; it starts at 7 until something assigns
     * another value.
     */
    @JvmField var dayRange = 7
    private var adapter: PersonalDetailAdapter? = null
    private var title: String = "个人信息清单"

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun initView() {
    }

    override fun initData() {
        binding.commonTitle.apply {
            leftClickListener = { onBackPressed() }
            rightClickListener = null
        }
        // If the extra is absent, getStringExtra gives null and toString turns it into the text
        // "null", which then serves as both heading and query.
        title = intent.getStringExtra("KEY_PAGE_FROM_ID").toString()
        binding.commonTitle.setTitle(title)
        binding.messageList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        adapter = PersonalDetailAdapter(this)
        binding.messageList.adapter = adapter
        loadPersonalMessages()
        binding.showDetailDayLayout.setOnClickListener(this)
    }

    fun loadPersonalMessages() {
        val dataList =
            PersonalInfoEntity.getPersonalMessageByTitle(
                this@PersonalDetailActivity,
                title,
                dayRange
            )
        // adapter is null until initData assigns it, and in that case the fetched list is dropped
        // silently.
        adapter?.apply {
            items = dataList
            notifyDataSetChanged()
        }
    }

    override fun onClick(args: View?) {
        if (args == binding.showDetailDayLayout) {
            // The mask is built and attached to the decor view only on the first tap; later taps
            // reuse the same view.
            if (maskView == null) {
                maskView = View(this).apply {
                    setBackgroundColor(Color.parseColor("#80000000"))
                }
                val rootView = window.decorView as ViewGroup
                rootView.addView(
                    maskView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
            val iconLocation = IntArray(2)
            args?.getLocationOnScreen(iconLocation)
            // Shifts the full-size mask down to the row's bottom edge so the area above it stays
            // undimmed; a row at screen y 200 with height 48 puts the mask at 248.
            val iconY = iconLocation[1] + args!!.height
            maskView?.y = iconY.toFloat()
            val popupView = LayoutInflater.from(this).inflate(R.layout.popup_menu, null)
            val popupWindow =
                PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
            // A focusable popup that is outside-touchable closes when the user taps beyond it,
            // which fires the dismiss listener set below.
            popupWindow.isOutsideTouchable = true
            popupWindow.showAsDropDown(args)
            binding.arrowsImage.rotation = 180f
            maskView?.apply {
                visibility = View.VISIBLE
                ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
                    duration = 300
                }.start()
            }
            popupWindow.setOnDismissListener(PersonalDetailDismissListener(this))
            val sevenDayPop = popupView.findViewById<ConstraintLayout>(R.id.cl_chose_seven_day)
            val thirtyDayPop = popupView.findViewById<ConstraintLayout>(R.id.cl_chose_thirty_day)
            val ninetyDayPop = popupView.findViewById<ConstraintLayout>(R.id.cl_chose_ninety_day)
            sevenDayPop.setOnClickListener(
                PeriodPopupClickListener(
                    popupWindow,
                    this@PersonalDetailActivity,
                    0
                )
            )
            thirtyDayPop.setOnClickListener(
                PeriodPopupClickListener(
                    popupWindow,
                    this@PersonalDetailActivity,
                    1
                )
            )
            ninetyDayPop.setOnClickListener(
                PeriodPopupClickListener(
                    popupWindow,
                    this@PersonalDetailActivity,
                    2
                )
            )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
