package dispatch

import events.PlaybackEvent

/** Hands playback events to its listener. */
class EventDispatcher(@JvmField val listener: Listener) {
    fun interface Listener {
        fun onEvent(event: PlaybackEvent?)
    }
}
