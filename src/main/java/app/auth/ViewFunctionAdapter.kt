/*
 * Wraps a function of a View so it can be passed as a (View) -> Any?. Every kind makes the same
 * call with the same view.
 */
package app.auth

import android.view.View

class ViewFunctionAdapter(
    val function: Function1<View, Any?>,
    val kind: Int
) : Function1<View, Any?> {

    override fun invoke(p1: View): Any? {
        when (kind) {
            0 -> {
                function(p1)
            }
            1 -> {
                function(p1)
            }
            2 -> {
                function(p1)
            }
            3 -> {
                function(p1)
            }
            4 -> {
                function(p1)
            }
            5 -> {
                function(p1)
            }
            6 -> {
                function(p1)
            }
            else -> {
                function(p1)
            }
        }
        // The wrapped function's own return value is dropped, so callers always receive Unit.
        return Unit
    }

}
