package app.motion

/** A layout moving between states; it settles in place or restarts. */
abstract class StateLayout {
    @JvmField var state = 0

    abstract fun settle(animate: Boolean)

    abstract fun restart()
}

/** Watches a state layout. */
class StateWatcher(@JvmField val layout: StateLayout)
