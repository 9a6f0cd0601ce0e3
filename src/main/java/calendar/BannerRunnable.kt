package calendar

import lanvovan.melravo._superapp.ui.fragments.home.HomeFragment

/** Delayed steps; kind 9 turns the home banner to its next page (wrapping round) and plans the next turn. */
class BannerRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val fragment = target as HomeFragment
                val count = fragment.bannerAdapter.itemCount
                if (count > 0 && fragment.binding != null) {
                    val pager = fragment.mergeBindingHomeBanner.viewPager
                    pager.currentItem = (pager.currentItem + 1) % count
                    fragment.startBannerAutoSlide()
                }
            }
        }
    }
}
