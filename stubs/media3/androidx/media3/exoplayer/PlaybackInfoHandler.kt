// Stands in for the private playback-info state of media3's ExoPlayerImpl (androidx.media3:media3-exoplayer, whose
// ExoPlayerImpl, PlaybackInfo, PlaybackInfoUpdate and PlaylistTimeline are package-private): the player engine is
// not rebuilt, only the state the app's code reads and writes; updatePlaybackInfo keeps the new info.
package androidx.media3.exoplayer

import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource

class PlaybackInfoHandler(var playbackInfo: PlaybackInfo) {
    var pendingOperationAcks = 0
    var pendingDiscontinuityReason = 0
    var pendingDiscontinuity = false
    var maskingWindowIndex = C.INDEX_UNSET
    var maskingWindowPositionMs = 0L
    val mediaSourceHolderSnapshots = ArrayList<MediaSourceHolderSnapshot>()
    val period = Timeline.Period()

    @Suppress("UNUSED_PARAMETER")
    fun updatePlaybackInfo(
        playbackInfo: PlaybackInfo, timelineChangeReason: Int, positionDiscontinuity: Boolean,
        positionDiscontinuityReason: Int, discontinuityWindowStartPositionUs: Long,
        oneShotSeekMediaItemIndex: Int, repeatCurrentMediaItem: Boolean
    ) {
        this.playbackInfo = playbackInfo
    }

    class PlaybackInfo(
        val timeline: Timeline, val periodId: MediaSource.MediaPeriodId,
        val requestedContentPositionUs: Long, val positionUs: Long
    )

    class PlaybackInfoUpdate(
        val operationAcks: Int, val positionDiscontinuity: Boolean,
        val discontinuityReason: Int, val playbackInfo: PlaybackInfo
    )

    /** A timeline made of the timelines of the playlist's media sources. */
    interface PlaylistTimeline {
        val timelines: Array<Timeline>
    }

    class MediaSourceHolderSnapshot(var timeline: Timeline)
}
