package strings

object LineJoiner {
    /** [first] followed by [second], to append more to. */
    @JvmStatic
    fun join(first: String?, second: String): StringBuilder = StringBuilder().append(first).append(second)
}
