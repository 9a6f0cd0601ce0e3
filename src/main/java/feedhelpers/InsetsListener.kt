package feedhelpers

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import lanvovan.melravo._superapp.ui.fragments.feed.FeedFragment

// The feed tab under the status bar: 0 the search bar keeps below it, 1 the gradient overlay takes its height.
class InsetsListener(private val fragment: FeedFragment, private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        when (kind) {
            0 -> v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
            else -> fragment.binding?.statusBarOverlay?.let { it.layoutParams = it.layoutParams.apply { height = top } }
        }
        return insets
    }
}
