// Stands in for sentry-android-replay's ReplayExecutorService (io.sentry:sentry-android-replay), which no registry
// here serves: the replay's executor, which runs each task so that a failing one is logged, not thrown.
package io.sentry.android.replay.util

import io.sentry.SentryLevel
import io.sentry.SentryOptions
import java.util.concurrent.ScheduledExecutorService

class ReplayExecutorService(
    private val executor: ScheduledExecutorService,
    private val options: SentryOptions
) : ScheduledExecutorService by executor {
    override fun execute(command: Runnable) = executor.execute { runSafely(command) }

    fun runSafely(command: Runnable) {
        try {
            command.run()
        } catch (e: Throwable) {
            options.logger.log(SentryLevel.ERROR, "Failed to execute task", e)
        }
    }
}
