/*
 * Reacts to the home app bar collapsing by turning the offset into a 0..1 progress value. That
 * value fades in the icon background and pushes down the main card and the scroll content's top
 * padding. Pull-to-refresh is enabled only while the bar is fully expanded.
 */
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
        // The offset is 0 when expanded and negative while collapsing; an offset of -150 with a
        // range of 300 gives a progress of 0.5.
        val progress = (-verticalOffset.toFloat() / scrollRange).coerceIn(0f, 1f)
        val homeBinding = fragment.binding!!
        val colorBanner = Color.argb(
            (Color.alpha(color) * progress).toInt().coerceAtMost(255),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
        homeBinding.imageIcon.setBackgroundColor(colorBanner)
        if (scrollRange > 0) {
            // 20dp converted to pixels; at progress 0.5 and density 2 the card moves 20px down and
            // the top padding becomes 75.
            val animatedTranslationY = 20 * fragment.resources.displayMetrics.density * progress
            homeBinding.cardMain.translationY = animatedTranslationY
            val pad = homeBinding.scrollContent
            pad.setPadding(pad.paddingLeft, animatedTranslationY.toInt() + 55, pad.paddingRight,pad.paddingBottom)
        }
        if (verticalOffset == 0) {
            homeBinding.cardSecondary.setBackgroundColor(0)
            homeBinding.cardSecondary.bringToFront()
        } else if (Math.abs(verticalOffset) >= scrollRange) {
          fragment.updateBannerScrim()
        } else {
          fragment.updateBannerScrim()
        }
        val isTop = Math.abs(verticalOffset) == 0
        (homeBinding.cardTertiary as CustomSwipeRefreshLayout).isEnabled = isTop
        // The view and the shared static flag are both updated, so swipe-to-refresh works only at
        // the top.
        CustomSwipeRefreshLayout.swipeEnabled = isTop
    }
}
