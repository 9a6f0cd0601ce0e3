// Stands for camera-view's SurfaceViewImplementation and its SurfaceRequestCallback (package-private): the preview's
// SurfaceView and the request for its surface, given to the camera once the surface has the requested size.
package preview

import android.util.Size
import android.view.SurfaceView
import androidx.camera.core.SurfaceRequest
import androidx.core.content.ContextCompat
import handlers.SurfaceReleaseListener

class SurfaceViewPreview(@JvmField val surfaceView: SurfaceView) {
    @JvmField val surfaceCallback = SurfaceRequestCallback(this)
}

class SurfaceRequestCallback(@JvmField val owner: SurfaceViewPreview) {
    @JvmField var surfaceRequest: SurfaceRequest? = null
    @JvmField var releaseListener: SurfaceReleaseListener? = null
    @JvmField var targetSize: Size? = null
    @JvmField var currentSurfaceSize: Size? = null
    @JvmField var surfaceProvided = false
    @JvmField var completed = false

    /** Drops a request that never got its surface. */
    fun cancelPrevious() {
        val request = surfaceRequest ?: return
        request.willNotProvideSurface()
        surfaceRequest = null
    }

    /** Gives the surface to the request when it has the requested size. */
    fun tryComplete(): Boolean {
        val request = surfaceRequest
        if (surfaceProvided || request == null || targetSize == null || targetSize != currentSurfaceSize) return false
        val listener = releaseListener
        request.provideSurface(owner.surfaceView.holder.surface, ContextCompat.getMainExecutor(owner.surfaceView.context)) {
            listener?.onSurfaceNotInUse()
        }
        surfaceProvided = true
        completed = true
        return true
    }
}
