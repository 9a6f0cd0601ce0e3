package app.calendar

import adapters.ProgressStoryHolder

/** Ends one story of the popular news carousel: turns to the next page (wrapping round), whose bar then starts. */
class CountdownTimer(private val holder: ProgressStoryHolder) : Runnable {
    override fun run() {
        val pager = holder.binding.viewPager
        val count = pager.adapter?.itemCount ?: 0
        if (holder.running && count > 0) {
            pager.currentItem = (pager.currentItem + 1) % count
        }
    }
}
