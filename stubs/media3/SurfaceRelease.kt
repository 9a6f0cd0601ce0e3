// Stands for media3's SphericalGLSurfaceView private surface state (exoplayer 1.11.1): its surface and surface
// texture and the video-surface listeners told when the surface goes.
package app.render

import android.graphics.SurfaceTexture
import android.view.Surface
import app.engine.SurfaceListener
import java.util.concurrent.CopyOnWriteArrayList

class SurfaceController {
    @JvmField var surface: Surface? = null
    @JvmField var surfaceTexture: SurfaceTexture? = null
    @JvmField val listeners = CopyOnWriteArrayList<SurfaceListener>()
}
