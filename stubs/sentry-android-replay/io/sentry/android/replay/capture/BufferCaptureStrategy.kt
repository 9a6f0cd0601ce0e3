// Stands in for sentry-android-replay's BufferCaptureStrategy (io.sentry:sentry-android-replay), which no registry
// here serves: only the member the app's code calls, deleting a buffered replay segment's file.
package io.sentry.android.replay.capture

import io.sentry.SentryLevel
import io.sentry.SentryOptions
import java.io.File

class BufferCaptureStrategy(private val options: SentryOptions) {
    fun deleteFile(file: File?) {
        if (file == null) return
        try {
            if (!file.delete()) {
                options.logger.log(SentryLevel.ERROR, "Failed to delete replay segment: %s", file.absolutePath)
            }
        } catch (e: Throwable) {
            options.logger.log(SentryLevel.ERROR, e, "Failed to delete replay segment: %s", file.absolutePath)
        }
    }
}
