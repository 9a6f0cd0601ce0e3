// Stands for sentry-android-replay's Executors.kt (io.sentry:sentry-android-replay, not served here): a replay task
// runs so that its failure is logged under the task's name, not thrown.
package io.sentry.android.replay.util

import io.sentry.SentryLevel
import io.sentry.SentryOptions

object ReplayExecutors {
    @JvmStatic
    fun runSafely(task: Runnable, options: SentryOptions, taskName: String) {
        try {
            task.run()
        } catch (e: Throwable) {
            options.logger.log(SentryLevel.ERROR, "Failed to execute task $taskName", e)
        }
    }
}
