package app.dispatch

/** Deferred steps: kind 11 runs its sync job. */
class DispatchRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> (target as Runnable).run()
        }
    }
}
