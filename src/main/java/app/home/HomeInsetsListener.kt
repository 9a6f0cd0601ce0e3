/*
 * Insets listener that sizes home header views to the status bar height: mode 0 makes the
 * secondary card exactly as tall as the top inset, any other mode pushes the toolbar down by it as
 * a top margin.
 */
package app.home

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.view.View
import com.google.android.material.appbar.CollapsingToolbarLayout
import lanvovan.melravo._superapp.ui.fragments.home.HomeFragment

class HomeInsetsListener(private val fragment: HomeFragment, private val mode: Int) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            0 -> {
                val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                // binding must be non-null whenever insets arrive; a 24px status bar yields a 24px
                // card.
                val params = fragment.binding!!.cardSecondary.layoutParams
                params.height = top
                fragment.binding!!.cardSecondary.layoutParams = params
            }
            else -> {
                val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                val params = fragment.binding!!.toolbar.layoutParams as (CollapsingToolbarLayout.LayoutParams)
                params.topMargin = top
                fragment.binding!!.toolbar.layoutParams = params
            }
        }
        // Insets are returned unconsumed, so other views still receive them.
        return insets
    }
}
