/*
 * One ViewPager2 callback whose behaviour depends on kind, with target cast to the matching owner
 * on each event. Kind 0 restarts a HomeFragment's banner auto-slide, 1 deactivates a
 * PagerController, and 2, from the no-argument constructor, forwards events to a list of
 * callbacks. Kind 3 drives a BannerSlider's auto-slide timer and indicators, and any other value
 * updates a two-step ReportAddActivity form on page selection. A target that does not match its
 * kind fails with ClassCastException at the first event that kind handles.
 */
package app.home

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.banner.BannerSlider
import app.delayed.DelayedRunnable
import app.pager.PagerController
import com.google.android.material.button.MaterialButton
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddActivity
import lanvovan.melravo._superapp.ui.fragments.home.HomeFragment
import java.util.ConcurrentModificationException

// One page change callback for several owners; kind tells which owner target is
@Suppress("UNCHECKED_CAST")
class MultiCallbackAdapter(val target: Any, val kind: Int) : ViewPager2.OnPageChangeCallback() {

    // Forwards every event to the callbacks held in its own list
    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 2)

    /**
     * Kinds other than 1, 2 and 3 ignore scroll state changes.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            1 -> (target as PagerController).setActive(false)
            2 -> try {
                // If a listener adds or removes callbacks during this loop, the iterator throws
                // ConcurrentModificationException, which is rethrown below with a clearer message.
                for (listener in target as ArrayList<ViewPager2.OnPageChangeCallback>) {
                    listener.onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            3 -> {
                val banner = target as BannerSlider
                // A non-idle state (dragging or settling) cancels the pending auto-slide, so the
                // timer cannot move the page while the user is swiping.
                if (state != 0) {
                    val handler = banner.slideHandler
                    if (handler != null) {
                        val runnable = banner.autoSlideRunnable
                        if (runnable != null) {
                            handler.removeCallbacks(runnable)
                        }
                    }
                } else {
                    // The old runnable is cancelled before it is replaced; otherwise two timers
                    // could advance the banner.
                    val oldHandler = banner.slideHandler
                    if (oldHandler != null) {
                        val oldRunnable = banner.autoSlideRunnable
                        if (oldRunnable != null) {
                            oldHandler.removeCallbacks(oldRunnable)
                        }
                    }
                    // Restart auto sliding once the pager is idle again
                    val handler = Handler(Looper.getMainLooper())
                    banner.slideHandler = handler
                    val runnable = DelayedRunnable(banner, 22)
                    banner.autoSlideRunnable = runnable
                    // Every return to idle starts a fresh 4000 ms wait, so the next auto-slide
                    // comes 4 s after the last interaction.
                    handler.postDelayed(runnable, 4000L)
                }
            }
        }
    }

    /**
     * Only kind 2 uses scroll progress; all other kinds ignore it.
     */
    override fun onPageScrolled(p1: Int, p2: Float, p3: Int) {
        when (kind) {
            2 -> try {
                for (listener in target as ArrayList<ViewPager2.OnPageChangeCallback>) {
                    listener.onPageScrolled(p1, p2, p3)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val fragment = target as HomeFragment
                // Stopping before starting leaves only one auto-slide schedule after each
                // selection.
                fragment.stopBannerAutoSlide()
                fragment.startBannerAutoSlide()
            }
            1 -> (target as PagerController).setActive(false)
            2 -> try {
                for (listener in target as ArrayList<ViewPager2.OnPageChangeCallback>) {
                    listener.onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            3 -> {
                val banner = target as BannerSlider
                // All indicators are cleared and only the selected one is highlighted, and the
                // adapter is given the new position together with the banner's selection state.
                if (banner.indicatorsEnabled) {
                    banner.clearIndicators()
                    banner.highlightIndicator(position)
                    banner.pagerAdapter.updateSelection(position, banner.selectionState)
                }
            }
            else -> {
                // This branch catches every kind not listed above, including values outside 0..3.
                val activity = target as ReportAddActivity
                // Only the bar for the current page is full; at position 1 with two bars the
                // progress values are 0 and 100.
                activity.progressBars.forEachIndexed { index, bar ->
                    bar.progress = if (index == position) 100 else 0
                }
                activity.binding.buttonPrevious.visibility = if (position != 0) View.VISIBLE else View.GONE
                // On the first page the previous button is hidden, so both margins are removed and
                // no gap is left next to the lone next button.
                if (position == 0) {
                    val previousParams = activity.binding.buttonPrevious.layoutParams as LinearLayout.LayoutParams
                    previousParams.marginEnd = 0
                    activity.binding.buttonPrevious.layoutParams = previousParams
                    val nextParams = activity.binding.buttonNext.layoutParams as LinearLayout.LayoutParams
                    nextParams.marginStart = 0
                    activity.binding.buttonNext.layoutParams = nextParams
                } else {
                    val previousParams = activity.binding.buttonPrevious.layoutParams as LinearLayout.LayoutParams
                    // The 5 goes straight into LayoutParams, so it is in pixels, not dp.
                    previousParams.marginEnd = 5
                    activity.binding.buttonPrevious.layoutParams = previousParams
                    val nextParams = activity.binding.buttonNext.layoutParams as LinearLayout.LayoutParams
                    nextParams.marginStart = 5
                    activity.binding.buttonNext.layoutParams = nextParams
                }
                // Every position other than 1, including 0, gets the first step's title, counter
                // and button text.
                if (position == 1) {
                    activity.binding.textTitle.text = "Detail Aduan"
                    activity.binding.textStep.text = "2/2"
                    (activity.binding.buttonNext as MaterialButton).text = "Kirim"
                } else {
                    activity.binding.textTitle.text = "Lokasi Aduan"
                    activity.binding.textStep.text = "1/2"
                    (activity.binding.buttonNext as MaterialButton).text = "Selanjutnya"
                }
            }
        }
    }
}
