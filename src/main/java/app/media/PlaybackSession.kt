package app.media

/** A playback session that refreshes its state. */
fun interface PlaybackSession {
    fun refresh()
}
