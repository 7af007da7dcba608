/*
 * Five-tab bottom navigation bar: each tab view gets a MainBottomTabListener carrying that tab's
 * index, and selectTab records the chosen index and restyles every tab. Tab DEFAULT_TAB is
 * selected during construction, so the styling matches selectedTab from the start. callBack is set
 * through setCallBack by the owner and is not invoked anywhere in this class.
 */
package com.galvibex.generatemaster.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.databinding.ViewMainBottomBinding

class MainBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: ViewMainBottomBinding

    @JvmField var selectedTab = DEFAULT_TAB
    /**
     * lateinit: reading it before setCallBack is called throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var callBack: (Int) -> Unit

    init {
        binding = ViewMainBottomBinding.inflate(LayoutInflater.from(context), this, true)
        binding.aiDialogueView.setOnClickListener(MainBottomTabListener(this, 0))
        binding.aiDrawingView.setOnClickListener(MainBottomTabListener(this, 1))
        binding.tucsonVideoView.setOnClickListener(MainBottomTabListener(this, 2))
        binding.soulCompanionView.setOnClickListener(MainBottomTabListener(this, 3))
        binding.meView.setOnClickListener(MainBottomTabListener(this, 4))
        selectTab(DEFAULT_TAB)
    }

    /**
     * Each tab is drawn selected only when its index equals selectedTab, so an index outside 0 to
     * 4 leaves all five tabs in the unselected icon and grey text.
     */
    fun selectTab(index: Int) {
        selectedTab = index
        // Tabs 0 to 2 get a flat background colour; tab 3, tab 4 and any other index get the
        // rounded background.
        if (selectedTab == 0 || selectedTab == 1 || selectedTab == 2) {
            setBackgroundResource(R.color.color_202123)
        } else {
            setBackgroundResource(R.drawable.bg_round12_color_202123)
        }
        binding.aiDialogueIcon.setImageResource(
            if (selectedTab == 0) R.drawable.tab_aidh_s else R.drawable.tab_aidh_n
        )
        binding.aiDialogueText.setTextColor(
            ContextCompat.getColor(
                context,
                if (selectedTab == 0) R.color.color_29E0C2 else R.color.color_848587
            )
        )
        binding.aiDrawingIcon.setImageResource(
            if (selectedTab == 1) R.drawable.tab_aiht_s else R.drawable.tab_aiht_n
        )
        binding.aiDrawingText.setTextColor(
            ContextCompat.getColor(
                context,
                if (selectedTab == 1) R.color.color_29E0C2 else R.color.color_848587
            )
        )
        binding.tucsonVideoIcon.setImageResource(
            if (selectedTab == 2) R.drawable.tab_tssp_s else R.drawable.tab_tssp_n
        )
        binding.tucsonVideoText.setTextColor(
            ContextCompat.getColor(
                context,
                if (selectedTab == 2) R.color.color_29E0C2 else R.color.color_848587
            )
        )
        binding.soulCompanionIcon.setImageResource(
            if (selectedTab == 3) R.drawable.tab_xlpb_s else R.drawable.tab_xlpb_n
        )
        binding.soulCompanionText.setTextColor(
            ContextCompat.getColor(
                context,
                if (selectedTab == 3) R.color.color_29E0C2 else R.color.color_848587
            )
        )
        binding.meIcon.setImageResource(
            if (selectedTab == 4) R.drawable.tab_wd_s else R.drawable.tab_wd_n
        )
        binding.meText.setTextColor(
            ContextCompat.getColor(
                context,
                if (selectedTab == 4) R.color.color_29E0C2 else R.color.color_848587
            )
        )
    }

    fun setCallBack(call: (Int) -> Unit) {
        callBack = call
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
