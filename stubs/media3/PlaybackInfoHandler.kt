// Stands for the playback-info state of media3's ExoPlayerImpl (package-private in media3-exoplayer 1.11.1, as are
// its PlaybackInfoUpdate and PlaylistTimeline; PlaybackInfo is playback.PlaybackSession): the player engine is not
// rebuilt, only the state the app's code reads and writes; updatePlaybackInfo keeps the new info.
package playback

import androidx.media3.common.C
import androidx.media3.common.Timeline

class PlaybackInfoHandler(var playbackInfo: PlaybackSession) {
    var pendingOperationAcks = 0
    var pendingDiscontinuityReason = 0
    var pendingDiscontinuity = false
    var maskingWindowIndex = C.INDEX_UNSET
    var maskingWindowPositionMs = 0L
    val mediaSourceHolderSnapshots = ArrayList<MediaSourceHolderSnapshot>()
    val period = Timeline.Period()

    @Suppress("UNUSED_PARAMETER")
    fun updatePlaybackInfo(
        playbackInfo: PlaybackSession, timelineChangeReason: Int, positionDiscontinuity: Boolean,
        positionDiscontinuityReason: Int, discontinuityWindowStartPositionUs: Long,
        oneShotSeekMediaItemIndex: Int, repeatCurrentMediaItem: Boolean
    ) {
        this.playbackInfo = playbackInfo
    }

    class PlaybackInfoUpdate(
        val operationAcks: Int, val positionDiscontinuity: Boolean,
        val discontinuityReason: Int, val playbackInfo: PlaybackSession
    )

    /** A timeline made of the timelines of the playlist's media sources. */
    interface PlaylistTimeline {
        val timelines: Array<Timeline>
    }

    class MediaSourceHolderSnapshot(var timeline: Timeline)
}
