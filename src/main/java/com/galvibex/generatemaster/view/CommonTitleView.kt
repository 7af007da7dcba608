/*
 * Draws a title bar from XML attributes: a title, a left icon defaulting to tab_return_btn, and an
 * optional right icon. The right click area shows only when an icon is set. Both click areas
 * forward to nullable lambdas that can be assigned at any time, because they are read only on each
 * tap.
 */
package com.galvibex.generatemaster.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.databinding.ViewCommonTitleBinding
import com.galvibex.generatemaster.utils.adjustStatusBarHeight

class CommonTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    /**
     * Attached to this layout on inflation, so no separate addView is needed.
     */
    private val binding: ViewCommonTitleBinding = ViewCommonTitleBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var leftClickListener: (() -> Unit)? = null
    var rightClickListener: (() -> Unit)? = null

    // The call form some pages set the two listeners with.
    @JvmName("onLeftClick")
    fun setLeftClickListener(listener: (() -> Unit)?) {
        leftClickListener = listener
    }

    /**
     * JvmName avoids a JVM clash with the setter the var already generates under the same name and
     * signature; Kotlin callers still use setRightClickListener.
     */
    @JvmName("onRightClick")
    fun setRightClickListener(listener: (() -> Unit)?) {
        rightClickListener = listener
    }

    init {
        binding.space.adjustStatusBarHeight()
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView)
        //获取属性值
        val title = array.getString(R.styleable.CommonTitleView_title)
        val leftIcon =
            array.getResourceId(R.styleable.CommonTitleView_left_icon, R.drawable.tab_return_btn)
        // -1 marks that no right icon attribute was given.
        val rightIcon = array.getResourceId(R.styleable.CommonTitleView_right_icon, -1)
        //赋值给控件
        binding.commonTitle.text = title
        binding.clickLeftIcon.setImageResource(leftIcon)
        // Without a right icon the whole right click area is hidden, not just the image.
        if (rightIcon != -1) {
            binding.clickRight.isVisible = true
            binding.clickRightIcon.setImageResource(rightIcon)
        } else {
            binding.clickRight.isVisible = false
        }

        //回收
        array.recycle()
        binding.clickLeft.setOnClickListener {
            // A null listener makes a tap do nothing.
            leftClickListener?.invoke()
        }
        binding.clickRight.setOnClickListener {
            rightClickListener?.invoke()
        }
    }

    fun setTitle(titleRes: Int) {
        // Resolves the string resource and delegates to the String overload.
        setTitle(context.getString(titleRes))
    }

    fun setTitle(title: String) {
        binding.commonTitle.text = title
    }

    companion object {
        //默认的
        const val DEFAULT_LEFT_ICON = 0

    }
}
