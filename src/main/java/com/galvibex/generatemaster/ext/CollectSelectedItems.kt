/*
 * Copies the adapter items whose isSelect is true into DrawTaskRegistry.selectedDrawings,
 * replacing the previous selection; it throws NullPointerException if the adapter or its items are
 * null.
 */
package com.galvibex.generatemaster.ext

import com.galvibex.generatemaster.fragment.AIDrawingFragment
import com.galvibex.generatemaster.manager.DrawTaskRegistry

class CollectSelectedItems (
private val fragment: AIDrawingFragment
    ):()->Unit{
    override fun invoke() {
//获取选中的图片数据
        val selectedItems = fragment.imageAdapter?.items
            ?.filter { it.isSelect }!!
            .toMutableList()
        // Clearing before adding keeps the registry an exact snapshot, so an empty selection
        // leaves it empty.
        DrawTaskRegistry.selectedDrawings.clear()
        DrawTaskRegistry.selectedDrawings.addAll(selectedItems)
    }

}
