package touch

/** Follows taps on a view: the time of the last one, and whether it came quickly after the one before. */
abstract class TapTracker {
    var lastTapTime = 0L
    var quickTap = false

    abstract fun onTap()
}
