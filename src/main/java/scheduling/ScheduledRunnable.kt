package scheduling

/** A task posted to a handler, removed again when its owner is destroyed. */
fun interface ScheduledRunnable : Runnable
