// Stands for media3's MediaPeriodQueueTracker.findCurrentPlayerMediaPeriodInQueue (private in media3-exoplayer
// 1.11.1): the queued media period the player is at now.
package camera

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import com.google.common.collect.ImmutableList

object CurrentPeriodFinder {
    @JvmStatic
    fun findCurrent(player: Player, queue: ImmutableList<Any?>, playing: MediaPeriodId?, period: Timeline.Period?): MediaPeriodId? {
        val timeline = player.currentTimeline
        val periodIndex = player.currentPeriodIndex
        val periodUid = if (timeline.isEmpty) null else timeline.getUidOfPeriod(periodIndex)
        val nextAdGroupIndex =
            if (player.isPlayingAd || timeline.isEmpty) C.INDEX_UNSET
            else timeline.getPeriod(periodIndex, period!!).getAdGroupIndexAfterPositionUs(
                Util.msToUs(player.currentPosition) - period.positionInWindowUs)
        for (id in queue) {
            if (matches(id as MediaPeriodId, periodUid, player, nextAdGroupIndex)) return id
        }
        if (queue.isEmpty() && playing != null && matches(playing, periodUid, player, nextAdGroupIndex)) return playing
        return null
    }

    private fun matches(id: MediaPeriodId, periodUid: Any?, player: Player, nextAdGroupIndex: Int): Boolean {
        if (id.periodUid != periodUid) return false
        return if (player.isPlayingAd) {
            id.adGroupIndex == player.currentAdGroupIndex && id.adIndexInAdGroup == player.currentAdIndexInAdGroup
        } else {
            id.adGroupIndex == C.INDEX_UNSET && id.nextAdGroupIndex == nextAdGroupIndex
        }
    }
}
