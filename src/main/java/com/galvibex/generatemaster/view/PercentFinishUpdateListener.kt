package com.galvibex.generatemaster.view

import android.animation.ValueAnimator

/**
 * Drives a NumberTextView from an Int animator ("42%") and calls onFinished once the value reaches
 * 100: the works list runs it from the shown percent to 100 when a task has finished, and
 * onFinished then marks the task done.
 */
class PercentFinishUpdateListener(
    private val view: NumberTextView,
    private val onFinished: () -> Unit
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.percent = animation.animatedValue as Int
        view.text = "${view.percent}%"
        if (view.percent == 100) {
            onFinished()
        }
    }
}
