// Stands for media3-exoplayer-hls' MediaPlaylistBundle (private in DefaultHlsPlaylistTracker 1.11.1): its pending
// load flag and its loads, handed to [loader]; the HLS engine is not rebuilt.
package playlist

import android.net.Uri

class PlaylistBundle(private val playlistUrl: Uri, private val loader: (Uri) -> Unit) {
    @JvmField var pending = false

    fun load(uri: Uri?) = loader(uri ?: playlistUrl)

    fun reload(immediately: Boolean) {
        if (immediately || !pending) load(playlistUrl)
    }
}
