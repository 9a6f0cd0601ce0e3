package app.banner

import android.os.Handler
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Auto-sliding banner: a pager with a row of dot indicators (driven by MultiCallbackAdapter kind 3). */
class BannerSlider(val viewPager: ViewPager2, val indicators: LinearLayout, val pagerAdapter: PagerAdapter<*>) {
    var slideHandler: Handler? = null
    var autoSlideRunnable: Runnable? = null
    var indicatorsEnabled = true
    var selectionState = true

    fun clearIndicators() {
        for (i in 0 until indicators.childCount) indicators.getChildAt(i).isSelected = false
    }

    fun highlightIndicator(position: Int) {
        indicators.getChildAt(position)?.isSelected = true
    }

    /** The banner's pages; keeps the selected page and redraws the pages whose selection changed. */
    abstract class PagerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
        var selectedPosition = 0

        fun updateSelection(position: Int, notify: Boolean) {
            val old = selectedPosition
            selectedPosition = position
            if (notify) {
                notifyItemChanged(old)
                notifyItemChanged(position)
            }
        }
    }
}
