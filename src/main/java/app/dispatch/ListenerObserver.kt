package app.dispatch

import androidx.lifecycle.Observer

/** Observes a LiveData and hands each value to [target], one of the code's result callbacks. */
class ListenerObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
