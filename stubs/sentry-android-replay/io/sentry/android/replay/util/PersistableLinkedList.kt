// Stands for sentry-android-replay's PersistableLinkedList (not served here): the replay's recordings, written to the
// replay cache under their property name each time one is added.
package io.sentry.android.replay.util

import io.sentry.ReplayRecording
import io.sentry.SentryOptions
import io.sentry.android.replay.ReplayCache
import java.io.StringWriter
import java.util.LinkedList

class PersistableLinkedList(
    private val propertyName: String,
    private val options: SentryOptions,
) : LinkedList<ReplayRecording>() {
    companion object {
        /** Writes the recordings (the latest, [recording], among them) to [cache]. */
        @JvmStatic
        fun persist(instance: PersistableLinkedList, recording: ReplayRecording, cache: ReplayCache) {
            val writer = StringWriter()
            instance.options.serializer.serialize(ArrayList(instance), writer)
            cache.persistSegmentValues(instance.propertyName, writer.toString())
        }

    }
}
