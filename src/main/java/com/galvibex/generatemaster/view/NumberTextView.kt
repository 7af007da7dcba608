/*
 * Text view that holds a percent value starting at DEFAULT_PERCENT and an optional ValueAnimator
 * for other code to set and drive; it adds no drawing or text logic.
 */
package com.galvibex.generatemaster.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class NumberTextView : AppCompatTextView {

    var percent = DEFAULT_PERCENT
    @JvmField var animator: ValueAnimator? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    companion object {
        const val DEFAULT_PERCENT = 0
    }
}
