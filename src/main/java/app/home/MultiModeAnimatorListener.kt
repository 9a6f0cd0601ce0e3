/*
 * A single update listener whose mode picks what each animation frame does with target and extra:
 * drag a ViewPager2, invalidate an action bar container's parent, set app bar elevation, or redraw
 * a progress drawable. target, extra and the animated value are cast on every frame, so they must
 * match the mode or the cast throws.
 */
package app.home

import android.animation.ValueAnimator
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec
import com.google.android.material.progressindicator.DeterminateDrawable
import app.callbacks.ActionBarHolder
import androidx.appcompat.app.WindowDecorActionBar
import androidx.appcompat.app.containerView
import kotlin.jvm.internal.Ref

class MultiModeAnimatorListener(private val mode: Int, private val target: Any, private val extra: Any) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // Fake-drags the pager by the change since the previous animated value
                val currentTop = target as Ref.IntRef
                val viewPager = extra as ViewPager2
                val newTop = animation.animatedValue as Int
                // For example, with 100 stored and a new value of 130, the offset is 30 and the
                // pager is dragged by -30. fakeDragBy only acts during a fake drag started with
                // beginFakeDrag.
                val offset = newTop - currentTop.element
                viewPager.fakeDragBy(-offset.toFloat())
                // Storing the new value keeps the next frame's offset relative to this frame.
                currentTop.element = newTop
            }
            1 -> {
                // Redraws the parent of the wrapped view
                val cb = target as ActionBarHolder
                ((cb.wrapper as WindowDecorActionBar).containerView.parent as View).invalidate()
            }
            2 -> {
                // Pushes the animated value to the app bar's shape drawables
                val appBar = target as AppBarLayout
                val shapeDrawable = extra as MaterialShapeDrawable
                // Mode 2 needs a Float animated value, while mode 0 needs an Int.
                val fraction = animation.animatedValue as Float
                shapeDrawable.elevation = fraction
                val statusBarForeground = appBar.statusBarForeground
                // The status bar foreground follows only when it is also a MaterialShapeDrawable;
                // otherwise it is left unchanged.
                if (statusBarForeground is MaterialShapeDrawable) statusBarForeground.elevation = fraction
            }
            else -> {
                val drawable = target as DeterminateDrawable<*>
                val spec = extra as BaseProgressIndicatorSpec
                // The frame triggers a redraw only when the wavy effect is on, the wave speed is
                // non-zero and the drawable is visible; otherwise it does nothing.
                if (spec.hasWavyEffect(true) && spec.waveSpeed != 0 && drawable.isVisible) {
                    drawable.invalidateSelf()
                }
            }
        }
    }
}
