package app.work

import com.google.android.gms.tasks.TaskCompletionSource

/** Counts [remaining] steps down; completes [completion] at zero, fails it below. */
class CountdownTask(@JvmField var remaining: Long, private val completion: TaskCompletionSource<Void?>) {
    @JvmField val lock = Any()
    @JvmField var cancelled = false

    fun complete() {
        completion.trySetResult(null)
    }

    fun fail(error: Exception) {
        completion.trySetException(error)
    }
}
