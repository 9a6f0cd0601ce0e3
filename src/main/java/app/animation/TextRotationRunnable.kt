package app.animation

import android.widget.TextView
import lanvovan.melravo._superapp.ui.fragments.home.HomeFragment

/** Delayed text steps; kind 1 rolls the home search hint on to the next one. */
class TextRotationRunnable(
    private val fragment: HomeFragment,
    private val title: TextView,
    private val subtitle: TextView,
    private val list: List<*>,
    private val kind: Int
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            else -> if (fragment.binding != null) fragment.animateBannerText(title, subtitle, list as List<String>)
        }
    }
}
