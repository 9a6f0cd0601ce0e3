// Stands for the player's video-surface listener (ExoPlayerImpl's component listener, private in exoplayer 1.11.1):
// the output it clears when the surface is destroyed.
package app.engine

import android.view.Surface

class SurfaceListener(@JvmField val player: Output) {
    fun interface Output {
        fun setOutputSurface(surface: Surface?)
    }
}
