package app.calendar

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Page effects; kind 9 shrinks the pages beside the current one a little. */
class ResultHandler(private val kind: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when (kind) {
            else -> {
                val scale = 1f - 0.1f * abs(position).coerceAtMost(1f)
                page.scaleY = scale
            }
        }
    }
}
