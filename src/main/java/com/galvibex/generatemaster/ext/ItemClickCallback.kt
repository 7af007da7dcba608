/*
 * Handles taps on a generated item. In edit mode the tap is ignored. A broken image leads to
 * confirmDeleteItem; otherwise the fragment's dialog is shown and DrawPictureManager regenerates
 * from the item's stored prompt at the original position.
 */
package com.galvibex.generatemaster.ext

import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean
import com.galvibex.generatemaster.fragment.AIDrawingFragment
import com.galvibex.generatemaster.manager.DrawPictureManager

/**
 * 条目点击：图片出错时删除，否则重新生成
 */
class ItemClickCallback(
    private val fragment: AIDrawingFragment
):(Boolean, AiDrawingItemBean, Int)->Unit{
    override fun invoke(isImgError: Boolean, itemData: AiDrawingItemBean, originPosition: Int) {
        // Edit mode takes priority, so neither deletion nor regeneration starts while editing.
        if (fragment.isEditMode) return
        if (isImgError) {
            confirmDeleteItem(itemData, fragment)
        } else {
            fragment.showDialogIfNotShowing()
            // The fragment's scaleType takes the item's imgSize before either task call.
            fragment.scaleType = itemData.imgSize
            // Items with viewType 3 use startTaskWithSample, which also receives textToImageId as
            // a string; every other view type uses startTask with just the position, ratio code
            // and prompt.
            if (itemData.viewType == 3) {
                DrawPictureManager.getInstance().startTaskWithSample(
                    originPosition,
                    getRatioCode(fragment),
                    itemData.realPrompts,
                    itemData.textToImageId.toString()
                )
            } else {
                DrawPictureManager.getInstance().startTask(
                    originPosition,
                    getRatioCode(fragment),
                    itemData.realPrompts
                )
            }
        }
    }
}
