package app.tabs

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names a complaint's photo tabs: before, then after the work. */
class TabConfigurator(private val target: Any, private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            else -> {
                val label = TextView(tab.parent!!.context)
                label.text = if (position == 0) "Sebelum" else "Sesudah"
                tab.customView = label
            }
        }
    }
}
