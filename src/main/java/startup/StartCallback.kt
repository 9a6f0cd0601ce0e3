package startup

/** Told once its lifecycle has started. */
fun interface StartCallback {
    fun onStarted()
}
