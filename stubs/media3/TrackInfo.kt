// Stands for media3's DefaultTrackSelector.TrackInfo factory and VideoTrackInfo (private in media3-exoplayer 1.11.1):
// a video track of a group, with what the selector knows of it.
package app.camera

import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.google.common.collect.ImmutableList

/** Makes the track infos of one track group. */
interface TrackInfoFactory {
    fun selectOutputSizes(rendererIndex: Int, trackGroup: TrackGroup, formatSupport: IntArray): ImmutableList<VideoTrackInfo>
}

class VideoTrackInfo(
    @JvmField val rendererIndex: Int,
    @JvmField val trackGroup: TrackGroup,
    @JvmField val trackIndex: Int,
    @JvmField val parameters: DefaultTrackSelector.Parameters,
    @JvmField val formatSupport: Int,
    @JvmField val preferredLanguage: String,
    @JvmField val mimeTypeSupport: Int,
    @JvmField val isWithinMaxConstraints: Boolean,
) {
    @JvmField val format = trackGroup.getFormat(trackIndex)
}
