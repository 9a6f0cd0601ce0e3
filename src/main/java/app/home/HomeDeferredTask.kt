/*
 * Runnable that runs one deferred home-screen action picked by mode: animating search hints, or
 * starting banner auto-slide immediately, after the pager's queue, or only if banners exist.
 */
package app.home

import androidx.viewpager2.widget.ViewPager2
import lanvovan.melravo._superapp.ui.fragments.home.HomeFragment

class HomeDeferredTask(private val fragment: HomeFragment, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val current = fragment.mergeBindingHomeSearchView.textCurrent as android.widget.TextView
                val next = fragment.mergeBindingHomeSearchView.textNext as android.widget.TextView
                fragment.animateBannerText(current, next, fragment.searchHints)
            }
            // Re-posts itself as mode 3, so auto-slide starts only after the pager's pending queue
            // is processed.
            1 -> {
                (fragment.mergeBindingHomeBanner.viewPager as ViewPager2).post(HomeDeferredTask(fragment, 3))
            }
            2 -> {
                // Auto-slide is skipped when the adapter is null or holds no items.
                fragment.bannerAdapter?.let { if (it.itemCount > 0) fragment.startBannerAutoSlide() }
            }
            else -> fragment.startBannerAutoSlide()
        }
    }
}
