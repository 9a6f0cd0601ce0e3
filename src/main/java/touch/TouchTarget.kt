package touch

/** A view that handles the gestures found on it. */
interface TouchTarget
