package app.home

import android.graphics.Color
import com.google.android.material.appbar.AppBarLayout
import lanvovan.melravo._superapp.ui.fragments.home.HomeFragment
import lanvovan.melravo._superapp.utils.CustomSwipeRefreshLayout

class HomeAppBarOffsetListener(
    private val fragment: HomeFragment,
    private val color: Int
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        val scrollRange = layout.totalScrollRange
        val progress = (-verticalOffset.toFloat() / scrollRange).coerceIn(0f, 1f)
        val b = fragment.binding!!
        val colorBanner = Color.argb(
            (Color.alpha(color) * progress).toInt().coerceAtMost(255),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
        b.imageIcon.setBackgroundColor(colorBanner)
        if (scrollRange > 0) {
            val animatedTranslationY = 20 * fragment.resources.displayMetrics.density * progress
            b.cardMain.translationY = animatedTranslationY
            val pad = b.scrollContent
            pad.setPadding(pad.paddingLeft, animatedTranslationY.toInt() + 55, pad.paddingRight,pad.paddingBottom)
        }
        if (verticalOffset == 0) {
            b.cardSecondary.setBackgroundColor(0)
            b.cardSecondary.bringToFront()
        } else if (Math.abs(verticalOffset) >= scrollRange) {
          fragment.updateBannerScrim()
        } else {
          fragment.updateBannerScrim()
        }
        val isTop = Math.abs(verticalOffset) == 0
        (b.cardTertiary as CustomSwipeRefreshLayout).isEnabled = isTop
        CustomSwipeRefreshLayout.swipeEnabled = isTop
    }
}
