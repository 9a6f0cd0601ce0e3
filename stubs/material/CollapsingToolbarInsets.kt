// Stands for Material's package-private CollapsingToolbarLayout.lastInsets: the window insets the layout last
// applied (read and written by its insets listener).
package com.google.android.material.appbar

import androidx.core.view.WindowInsetsCompat

object CollapsingToolbarInsets {
    @JvmStatic
    fun getLastInsets(layout: CollapsingToolbarLayout): WindowInsetsCompat? = layout.lastInsets

    @JvmStatic
    fun setLastInsets(layout: CollapsingToolbarLayout, insets: WindowInsetsCompat?) {
        layout.lastInsets = insets
    }
}
