// Stands for camera2's SynchronizedCaptureSessionImpl, its session repository and CameraDeviceCompat (camera-camera2
// 1.6.1 is built on camera-pipe and no longer ships them): the opener's state the session-open steps use; the camera
// device itself is only asked to create its session.
package capture

import android.hardware.camera2.CameraDevice
import android.os.Handler
import android.util.Log
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.DeferrableSurfaces
import com.google.common.util.concurrent.ListenableFuture
import androidx.concurrent.futures.CallbackToFutureAdapter

class SyncCaptureSession(
    @JvmField val handler: Handler,
    @JvmField val sessionRepository: SessionRepository,
    @JvmField val sessionStuckQuirk: SessionStuckQuirk,
) {
    @JvmField val lock = Any()
    @JvmField var openCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
    lateinit var openFuture: ListenableFuture<Any?>
    @JvmField var openerDisabled = false
    private var heldSurfaces: List<DeferrableSurface>? = null

    /** Holds the session's surfaces open until it closes. */
    @Suppress("UNCHECKED_CAST")
    fun acquireSurfaces(surfaces: List<*>) {
        DeferrableSurfaces.incrementAll(surfaces as List<DeferrableSurface>)
        heldSurfaces = surfaces
    }

    fun closeSession() {
        debugLog("Session call close()")
        synchronized(lock) {
            heldSurfaces?.let { DeferrableSurfaces.decrementAll(it) }
            heldSurfaces = null
        }
        sessionRepository.onSessionClosed(this)
    }

    fun debugLog(message: String) {
        Log.d("SyncCaptureSession", "[$this] $message")
    }
}

/** The camera's sessions being opened or open. */
class SessionRepository {
    private val sessions = ArrayList<SyncCaptureSession>()

    fun sessions(): ArrayList<SyncCaptureSession> = synchronized(sessions) { ArrayList(sessions) }

    fun onSessionOpening(session: SyncCaptureSession) = synchronized(sessions) { sessions.add(session) }

    fun onSessionClosed(session: SyncCaptureSession) = synchronized(sessions) { sessions.remove(session) }
}

/** A device whose earlier sessions must be closed before a new one opens. */
class SessionStuckQuirk(@JvmField val enabled: Boolean)
