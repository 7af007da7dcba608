/*
 * Shows a report/delete menu centred on the tapped item view. It inflates pop_ai_draw into a
 * focusable PopupWindow, wiring the report row to PromptClickListener and the delete row to
 * ActionClickListener for this item. It then measures the content, centres it on the view's screen
 * position and clamps it to the screen before showing it.
 */
package com.galvibex.generatemaster.ext

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.adapter.ActionClickListener
import com.galvibex.generatemaster.adapter.PromptClickListener
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean
import com.galvibex.generatemaster.fragment.AIDrawingFragment

/**
 * 在条目中心位置弹出举报/删除菜单
 */
class ItemPopupCallback(
    private val fragment: AIDrawingFragment
):(View, AiDrawingItemBean)->Unit{
    override fun invoke(view: View, itemData: AiDrawingItemBean) {
        val contentView = LayoutInflater.from(fragment.context)
            .inflate(R.layout.pop_ai_draw, null)

        // The transparent background together with isOutsideTouchable lets a touch outside the
        // menu dismiss it.
        val popupWindow = PopupWindow(contentView, WRAP_CONTENT, WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
        }

        val idPopupReport = contentView.findViewById<TextView>(R.id.id_popup_report)
        val idPopupDelete = contentView.findViewById<TextView>(R.id.id_popup_delete)

        idPopupReport.setOnClickListener(PromptClickListener(fragment, 4, popupWindow))
        idPopupDelete.setOnClickListener(ActionClickListener(fragment, 3, itemData, popupWindow))

        // measure(0, 0) uses UNSPECIFIED specs, so the content reports its natural size before it
        // is shown, and the centring below needs that size.
        contentView.measure(0, 0)
        val popupWidth = contentView.measuredWidth
        val popupHeight = contentView.measuredHeight

        val location = IntArray(2)
        view.getLocationOnScreen(location)

        // Without a context the screen size falls back to 0, and the clamping below then places
        // the popup at 0,0.
        val displayMetrics = fragment.context?.resources?.displayMetrics
        val screenWidth = displayMetrics?.widthPixels ?: 0
        val screenHeight = displayMetrics?.heightPixels ?: 0

        // For a view at x=100 with width 200 and a popup 80 wide: x = 100 + 100 - 40 = 160.
        var x = location[0] + view.width / 2 - popupWidth / 2
        var y = location[1] + view.height / 2 - popupHeight / 2

        // 边界检查
        if (x + popupWidth > screenWidth) {
            // The right edge is checked first and the left edge second, so a popup wider than the
            // screen ends up at x=0.
            x = screenWidth - popupWidth
        }
        if (x < 0) x = 0

        // The vertical clamp follows the same order: bottom edge first, then top.
        if (y + popupHeight > screenHeight) {
            y = screenHeight - popupHeight
        }
        if (y < 0) y = 0

        // NO_GRAVITY makes x and y absolute screen coordinates.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y)
    }
}
