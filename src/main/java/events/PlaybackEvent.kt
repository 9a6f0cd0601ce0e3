package events

/** A playback event handed to an event dispatcher's listener. */
open class PlaybackEvent
