/*
 * Ends one step of a two-view text rotation. The incoming text is copied into the target view,
 * which is reset to its resting position, and the next rotation is scheduled on that same view.
 */
package app.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView
import app.animation.TextRotationRunnable
import lanvovan.melravo._superapp.ui.fragments.home.HomeFragment

class TextSwapAnimatorListener(
    private val targetView: TextView,
    private val sourceView: TextView,
    private val fragment: HomeFragment,
    private val index: Int,
    private val list: List<*>
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        targetView.text = sourceView.text
        targetView.translationY = 0f
        // The source view is hidden only after its text has been copied.
        sourceView.visibility = View.GONE

        fragment.currentBannerIndex = index
        // The next swap runs 2000 ms later, posted through the target view.
        targetView.postDelayed(
            TextRotationRunnable(fragment, targetView, sourceView, list, 1),
            2000
        )
    }
}
