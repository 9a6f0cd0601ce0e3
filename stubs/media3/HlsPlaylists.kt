// Stands for media3-exoplayer-hls' playlist tracker internals (DefaultHlsPlaylistTracker's bundles by playlist Uri
// and the media source holding the tracker; private in 1.11.1). The HLS engine is not rebuilt.
package player

import android.net.Uri
import core.ValueHolder
import playlist.PlaylistBundle

class PlayerMediaItem(@JvmField val playlistUri: Uri)

class VideoPlayerSession(@JvmField val holder: ValueHolder)

class PlaylistSource(@JvmField val tracker: PlaylistTracker)

class PlaylistTracker {
    @JvmField val bundles = HashMap<Uri, PlaylistBundle>()
}
