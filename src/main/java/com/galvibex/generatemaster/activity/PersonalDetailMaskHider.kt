package com.galvibex.generatemaster.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * End of the period dropdown's closing fade: the mask goes away and the arrow points down again.
 */
class PersonalDetailMaskHider(private val activity: PersonalDetailActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.maskView?.visibility = View.GONE
        activity.binding.arrowsImage.rotation = 0f
    }
}
