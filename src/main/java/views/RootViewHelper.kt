package views

import android.view.View

/** Prepares a screen's root view: touches are ignored while another window covers it. */
object RootViewHelper {
    @JvmStatic
    fun setup(root: View) {
        root.filterTouchesWhenObscured = true
    }
}
