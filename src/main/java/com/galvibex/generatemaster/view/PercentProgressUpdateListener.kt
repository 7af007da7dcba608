package com.galvibex.generatemaster.view

import android.animation.ValueAnimator

/**
 * Drives a NumberTextView from a Float animator while a task is still generating: the works list
 * runs it from the elapsed share of the expected time towards 99. The value is truncated, so 99.9
 * shows as "99%".
 */
class PercentProgressUpdateListener(
    private val view: NumberTextView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.percent = (animation.animatedValue as Float).toInt()
        view.text = "${view.percent}%"
    }
}
