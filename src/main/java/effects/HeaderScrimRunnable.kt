package effects

import lanvovan.melravo._superapp.ui.fragments.home.HomeFragment

/** Runs once the home header is laid out; kind 1 lays the status-bar scrim for the light or dark theme. */
class HeaderScrimRunnable(private val fragment: HomeFragment, private val isDark: Boolean, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> if (fragment.binding != null) fragment.updateBannerScrim()
        }
    }
}
