// Stands for sentry-android-replay's ReplayCache (not served here): the ongoing segment's values, kept as key=value
// lines in the replay's cache folder.
package io.sentry.android.replay

import java.io.File

class ReplayCache(private val replayCacheDir: File) {
    private val ongoingSegment = LinkedHashMap<String, String>()

    @Synchronized
    fun persistSegmentValues(key: String, value: String?) {
        if (value == null) ongoingSegment.remove(key) else ongoingSegment[key] = value
        replayCacheDir.mkdirs()
        File(replayCacheDir, ".ongoing_segment").writeText(ongoingSegment.entries.joinToString("\n") { "${it.key}=${it.value}" })
    }
}
