package app.clicks

/** Handles a deferred click. */
fun interface ClickHandler {
    fun handle()
}
