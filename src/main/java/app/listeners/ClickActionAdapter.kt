package app.listeners

import android.view.View

/** Hands a click of a list row to the row's action ([target], a (View) -> Unit). */
class ClickActionAdapter(private val target: Any, private val kind: Int) : (View) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(v: View) {
        when (kind) {
            else -> (target as (View) -> Unit).invoke(v)
        }
    }
}
