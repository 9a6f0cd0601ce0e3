// Stands for camera-core's DeferrableSurface state (its lock, close flag, use count, termination future and the
// surface counters are private in camera-core 1.6.1) and the lifecycle-camera repository's observer registrations.
package core

import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.atomic.AtomicInteger

class DeferrableSurface {
    @JvmField val lock = Any()
    @JvmField var closed = false
    @JvmField var useCount = 0
    private lateinit var terminationCompleter: CallbackToFutureAdapter.Completer<Void?>
    @JvmField val terminationFuture: ListenableFuture<Void?> =
        CallbackToFutureAdapter.getFuture { terminationCompleter = it; "DeferrableSurface-termination($this)" }

    /** Closes the surface; it terminates once no one uses it. */
    fun close() {
        synchronized(lock) {
            if (!closed) {
                closed = true
                if (useCount == 0) terminationCompleter.set(null)
            }
        }
    }

    fun debugLog(usedSurfaces: Int, totalSurfaces: Int, message: String) {
        Log.d("DeferrableSurface", "$message[total_surfaces=$totalSurfaces, used_surfaces=$usedSurfaces]($this}")
    }

    companion object {
        @JvmField val activeCount = AtomicInteger(0)
        @JvmField val totalCount = AtomicInteger(0)
    }
}

/** Observer registrations waiting for their owners' release; [completer] completes [future] when none is left. */
class DeferrableSurfaceHolder {
    @JvmField val lock = Any()
    @JvmField val registrations = HashSet<ObserverRegistration?>()
    @JvmField var completer: CallbackToFutureAdapter.Completer<Any?>? = null
    @JvmField var future: ListenableFuture<Any?>? = null
}

/** A lifecycle camera's observer: the lifecycle owner it watches. */
class ObserverRegistration(private val owner: LifecycleOwner) {
    fun target(): LifecycleOwner = owner
}
