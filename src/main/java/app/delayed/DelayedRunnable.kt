package app.delayed

import app.banner.BannerSlider

/** Delayed steps; kind 22 turns a banner slider to its next page (wrapping round). */
class DelayedRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val banner = target as BannerSlider
                val pager = banner.viewPager
                val count = pager.adapter?.itemCount ?: 0
                if (count > 0) pager.currentItem = (pager.currentItem + 1) % count
            }
        }
    }
}
