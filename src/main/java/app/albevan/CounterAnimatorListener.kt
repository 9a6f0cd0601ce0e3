/*
 * Shows each animation frame's current value as the TextView's text, so a ValueAnimator run
 * appears as a counting number.
 */
package app.albevan

import android.animation.ValueAnimator
import android.widget.TextView

class CounterAnimatorListener(
    private val view: TextView,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // animatedValue is untyped, so it is shown through toString.
                view.text = animation.animatedValue.toString()
            }

            else -> {
                view.text = animation.animatedValue.toString()
            }
        }
    }

}
