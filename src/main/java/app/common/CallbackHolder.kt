package app.common

/** Holds the screen a callback reports to ([target]), set after construction. */
class CallbackHolder(private val kind: Int, private val done: Boolean) {
    @JvmField
    var target: Any? = null
}
