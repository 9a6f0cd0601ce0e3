package app.clicks

import android.content.Context
import android.graphics.Rect
import android.view.View

/** An animated indicator view: redraws [dirtyRect] as [animatedValue] changes; [update] shows or hides it. */
class AnimatedIndicatorView(context: Context) : View(context) {
    @JvmField
    var animatedValue: Float? = null

    @JvmField
    val dirtyRect = Rect()

    fun update(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }
}
