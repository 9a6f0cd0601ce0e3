package app.melravo.ui

import android.view.View

/** A status filter row's radio button (kind 1): a tap on it counts as a tap on its row [target]. */
class FilterItemClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            else -> (target as View).performClick()
        }
    }
}
