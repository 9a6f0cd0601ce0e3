// Stands for media3's PlaybackInfo (package-private in media3-exoplayer 1.11.1): the playback parameters it holds,
// and the timeline, period and positions the player's playback-info updates compare.
package playback

import androidx.media3.common.C
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource

class PlaybackSession(val playbackParameters: PlaybackParameters) {
    var timeline: Timeline = Timeline.EMPTY
    var periodId = MediaSource.MediaPeriodId(Any())
    var requestedContentPositionUs = C.TIME_UNSET
    var positionUs = 0L
}
