/*
 * Models one aspect-ratio option with a selected and a default image resource, a label, a numeric
 * type and a mutable selection flag.
 */
package com.galvibex.generatemaster.bean

import android.content.Context
import com.galvibex.generatemaster.R

data class AiDrawingScaleBean(
    val resImageIdSel: Int,
    val resImageIdDef: Int,
    val title: String,
    val type: Int,
    var isSelect: Boolean = false
) {
    companion object {
        /**
         * Each call returns a new list, and only 3:4 starts out selected.
         */
        fun getScaleList(context: Context): List<AiDrawingScaleBean> = mutableListOf<AiDrawingScaleBean>().apply {
            add(AiDrawingScaleBean(R.drawable.size_34_s, R.drawable.size_34, "3:4", 1, true))
            add(AiDrawingScaleBean(R.drawable.size_43_s, R.drawable.size_43, "4:3", 2))
            add(AiDrawingScaleBean(R.drawable.size_916_s, R.drawable.size_916, "9:16", 3))
            add(AiDrawingScaleBean(R.drawable.size_169_s, R.drawable.size_169, "16:9", 4))
            // The type does not follow list order: 1:1 comes last but has type 0.
            add(AiDrawingScaleBean(R.drawable.size_11_s, R.drawable.size_11, "1:1", 0))
        }
    }
}
