// Stands for the playback-stats listener state that records the last player error (private in media3).
package stats

import androidx.media3.common.PlaybackException

class SessionStats {
    var error: PlaybackException? = null
}
