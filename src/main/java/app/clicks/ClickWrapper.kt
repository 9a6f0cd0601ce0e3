package app.clicks

import android.view.View

/** A click listener that hands the clicked view to [action]. */
class ClickWrapper(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action(v)
    }
}
