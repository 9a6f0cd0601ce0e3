/*
 * Reacts to TabLayout selection in three modes chosen by kind. Kinds 0 and 1 style the tab's
 * custom TextView: white and bold when selected, dark gray and normal when unselected. They take
 * the color context from target's tab view, cast to ReportViewHolder for kind 0 and to
 * ReportTabHolder for kind 1. Any other kind casts target to a ViewPager2 and scrolls it to the
 * selected tab's page with animation. Reselecting a tab does nothing in any mode.
 */
package adapters

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import lanvovan.melravo.R
import app.report.ui.ReportViewHolder as ReportTabHolder

class TabSelectedListener(
    val target: Any?,
    val kind: Int
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
        when (kind) {
            0, 1 -> {}
            else -> {}
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        when (kind) {
            0 -> {
                // A tab without a custom view, or whose custom view is not a TextView, is left
                // unstyled.
                val textView = tab.customView as? TextView
                textView?.setTextColor(ContextCompat.getColor((target as ReportViewHolder).binding.tabsOrDate.context, android.R.color.darker_gray))
                textView?.setTypeface(null, Typeface.NORMAL)
            }

            1 -> {
                val textView = tab.customView as? TextView
                textView?.setTextColor(ContextCompat.getColor((target as ReportTabHolder).binding.tabLayout.context, android.R.color.darker_gray))
                textView?.setTypeface(null, Typeface.NORMAL)
            }

            else -> {}
        }
    }

    /**
     * For other kinds, target must be a ViewPager2 or this throws. tab.position is used as the
     * page index, so tabs and pages must share the same order.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (kind) {
            0 -> {
                val textView = tab.customView as? TextView
                textView?.setTextColor(ContextCompat.getColor((target as ReportViewHolder).binding.tabsOrDate.context, R.color.white))
                textView?.setTypeface(null, Typeface.BOLD)
            }

            1 -> {
                val textView = tab.customView as? TextView
                // Kind 1 mirrors kind 0 but resolves the color through ReportTabHolder's
                // tabLayout.
                textView?.setTextColor(ContextCompat.getColor((target as ReportTabHolder).binding.tabLayout.context, R.color.white))
                textView?.setTypeface(null, Typeface.BOLD)
            }

            else -> (target as ViewPager2).setCurrentItem(tab.position, true)
        }
    }

}
