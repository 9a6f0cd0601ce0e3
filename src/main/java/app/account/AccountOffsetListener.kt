/*
 * Keeps pull-to-refresh on the account screen enabled only while the app bar is fully expanded,
 * and updates both the fragment's swipe layout and a class-level flag on CustomSwipeRefreshLayout
 * on every offset change.
 */
package app.account

import com.google.android.material.appbar.AppBarLayout
import lanvovan.melravo._superapp.ui.fragments.account.AccountFragment
import lanvovan.melravo._superapp.utils.CustomSwipeRefreshLayout

class AccountOffsetListener(
    val fragment: AccountFragment
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val abs = Math.abs(offset)
        // For example, a partly collapsed bar with offset -120 gives abs 120, which disables
        // refresh.
        if (abs == 0) {
            (fragment.binding!!.swipeRefresh as CustomSwipeRefreshLayout).isEnabled = true
        } else {
            (fragment.binding!!.swipeRefresh as CustomSwipeRefreshLayout).isEnabled = false
        }
        CustomSwipeRefreshLayout.swipeEnabled = offset == 0
    }
}
