package callbacks

import hosts.CallbackHost

/** Forwards a value: kind 7 sets it on its mediator. */
class ForwardingCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            else -> (target as CallbackHost).value = value
        }
    }
}
