/*
 * Overlay offering report and delete rows that starts hidden. The report row, the delete row and
 * the root area each forward clicks to a PlayVideoClickListener tagged 0, 1 and 2. playListener
 * and dismissListener stay null until the owner assigns them.
 */
package com.galvibex.generatemaster.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvibex.generatemaster.databinding.ViewPlayVideoPopBinding
import com.galvibex.generatemaster.utils.adjustStatusBarHeight

class PlayVideoPopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    var playListener: (() -> Unit)? = null
    var dismissListener: (() -> Unit)? = null

    init {
        val binding = ViewPlayVideoPopBinding.inflate(LayoutInflater.from(context), this, true)
        // Hidden from construction, so it appears only when other code sets its visibility.
        visibility = GONE
        binding.space.adjustStatusBarHeight()
        binding.reportLinear.setOnClickListener(PlayVideoClickListener(this, 0))
        binding.deleteLinear.setOnClickListener(PlayVideoClickListener(this, 1))
        binding.root.setOnClickListener(PlayVideoClickListener(this, 2))
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
