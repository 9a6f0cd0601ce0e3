package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** Lays the pages [spacing] pixels apart. */
class SpacingPageTransformer : ViewPager2.PageTransformer {
    var spacing = 0

    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * spacing
    }
}
