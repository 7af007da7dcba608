package com.galvibex.generatemaster.activity

import androidx.viewpager2.widget.ViewPager2
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean

/**
 * Page changes of the picture preview: the shown page's drawing becomes currentItem, and on the
 * first or last page the next older or newer finished drawing is loaded onto that end.
 * [kind] is the number the preview passes (3); it does not change the work.
 */
class PageChangeCallback(
    private val activity: PreviewPictureActivity,
    private val kind: Int
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val items = activity.pagerAdapter?.items ?: return
        if (position !in items.indices) return
        val item = items[position] as AiDrawingItemBean
        activity.lastIndex = activity.pageIndex
        activity.pageIndex = position
        activity.currentItem = item
        if (position == 0) {
            PreviewPictureActivity.queryIdToUpDownList(activity, item.id, true)
        }
        if (position == items.size - 1) {
            PreviewPictureActivity.queryIdToUpDownList(activity, item.id, false)
        }
    }
}
