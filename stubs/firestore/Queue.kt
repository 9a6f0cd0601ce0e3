// Stands for firebase-firestore's AsyncQueue, User, BundleReader and LoadBundleTask (not served here): a queue that
// runs its tasks one at a time, the signed-in user, and a bundle read as a whole.
package com.google.firebase.firestore.util

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore

class AsyncQueue {
    private val executor = Executors.newSingleThreadExecutor()

    fun enqueueAndForget(task: Runnable) = executor.execute(task)

    companion object {
        /** Runs [task] for a caller waiting on [done]; its failure is kept in [failure]. */
        @JvmStatic
        fun runSync(task: Runnable, failure: Array<Throwable?>, done: Semaphore) {
            try {
                task.run()
            } catch (t: Throwable) {
                failure[0] = t
            }
            done.release()
        }

        /** Calls [task] and completes [source] with its result or failure. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun callTask(task: Callable<*>, executor: Executor, source: TaskCompletionSource<*>) {
            val target = source as TaskCompletionSource<Any?>
            try {
                target.setResult(task.call())
            } catch (e: Exception) {
                target.setException(e)
                throw RuntimeException(e)
            }
        }
    }
}
