// Stands for media3's DefaultAnalyticsCollector and its MediaPeriodQueueTracker (private in media3-exoplayer 1.11.1):
// the player's queue of media periods, the playing, reading and current one, and the timeline of each.
package playback

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import com.google.common.collect.ImmutableList

class PlayerEvents(@JvmField val analytics: AnalyticsPipeline)

class AnalyticsPipeline(@JvmField val player: Player) {
    @JvmField val queueTracker = QueueTracker()
}

class QueueTracker {
    @JvmField var queue: ImmutableList<Any?> = ImmutableList.of()
    @JvmField var playing: MediaPeriodId? = null
    @JvmField var reading: MediaPeriodId? = null
    @JvmField var current: MediaPeriodId? = null
    @JvmField val period = Timeline.Period()
    @JvmField val timelines = HashMap<MediaPeriodId, Timeline>()

    /** Keeps [timeline] for each tracked period it holds. */
    fun update(timeline: Timeline) {
        timelines.clear()
        for (id in queue + listOf(playing, reading, current)) {
            if (id is MediaPeriodId && timeline.getIndexOfPeriod(id.periodUid) != C.INDEX_UNSET) timelines[id] = timeline
        }
    }
}
