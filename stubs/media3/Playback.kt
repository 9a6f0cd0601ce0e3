// Stands for media3's PlaybackInfo (package-private in media3-exoplayer 1.11.1): the playback parameters it holds.
package playback

import androidx.media3.common.PlaybackParameters

class PlaybackSession(val playbackParameters: PlaybackParameters)
