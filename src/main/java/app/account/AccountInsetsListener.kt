package app.account

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import lanvovan.melravo._superapp.ui.fragments.account.AccountFragment

// Account tab: pull-to-refresh only when the content is at its top; the header clears the status bar.
class AccountInsetsListener(private val fragment: AccountFragment) :
    SwipeRefreshLayout.OnChildScrollUpCallback, OnApplyWindowInsetsListener {
    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean =
        fragment.binding!!.containerTertiary.canScrollVertically(-1)

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
        return insets
    }
}
