package core

import androidx.lifecycle.Observer

/** Holds one value. */
class ValueHolder(@JvmField var value: Any?)

/** Takes the new value for its key. */
fun interface KeyHolder {
    fun update(value: Any?)
}

/** An observer handing each value to its target function. */
class ObserverAdapter(private val target: Any, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> (target as (Any?) -> Unit)(value)
        }
    }
}
