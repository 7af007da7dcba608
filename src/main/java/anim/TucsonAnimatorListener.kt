package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.galvibex.generatemaster.fragment.TucsonVideoFragment

/**
 * End of the one-turn spin of the video page's random-description icon: the icon can be tapped
 * again, and [onEnd] (the random description) runs.
 */
class TucsonAnimatorListener(
    private val fragment: TucsonVideoFragment,
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.isChecked = false
        onEnd()
    }
}
