package app.account

import com.google.android.material.appbar.AppBarLayout
import lanvovan.melravo._superapp.ui.fragments.account.AccountFragment
import lanvovan.melravo._superapp.utils.CustomSwipeRefreshLayout
import M4.c_2

class AccountOffsetListener(
    val fragment: AccountFragment
) : c_2 {
    override fun a(appBarLayout: AppBarLayout, offset: Int) {
        k8.b_2.d((-offset).toFloat() / appBarLayout.totalScrollRange, 0.0f, 1.0f)
        val abs = Math.abs(offset)
        if (abs == 0) {
            (fragment.binding!!.swipeRefresh as CustomSwipeRefreshLayout).isEnabled = true
        } else {
            (fragment.binding!!.swipeRefresh as CustomSwipeRefreshLayout).isEnabled = false
        }
        CustomSwipeRefreshLayout.swipeEnabled = offset == 0
    }
}
