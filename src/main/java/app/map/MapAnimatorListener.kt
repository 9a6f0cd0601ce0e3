/*
 * Animation listener whose behaviour depends on kind. Kind 0 ignores the end of an animation, and
 * kind 1 ends an animation when it is cancelled. In every other case the adapter's empty defaults
 * run.
 */
package app.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

@Suppress("ControlFlowWithEmptyBody")
class MapAnimatorListener(private val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {

            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            1 -> animation.end()
            else -> super.onAnimationCancel(animation)
        }
    }
}
