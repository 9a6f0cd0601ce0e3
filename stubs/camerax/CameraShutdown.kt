// Stands for CameraX's private shutdown state (CameraX's camera repository and its surface buffers, the camera
// executor and the scheduler thread): CameraX.shutdownInternal clears them, stops the executor and quits the thread.
package camera

import android.os.HandlerThread
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraSession(
    @JvmField val sessionState: CameraSessionState,
    @JvmField val executor: Executor,
    @JvmField val handlerThread: HandlerThread?,
)

class CameraSessionState {
    @JvmField val buffers = CameraBuffers()
    @JvmField val registry = CameraRegistry()
}

/** The surfaces the cameras use, by state. */
class CameraBuffers {
    @JvmField val lock = Any()
    @JvmField val registered = HashMap<String, Any?>()
    @JvmField val pending = HashSet<Any?>()
    @JvmField val active = HashSet<Any?>()
    @JvmField val released = HashSet<Any?>()
    @JvmField var count = 0
}

/** The cameras the repository opened. */
class CameraRegistry {
    @JvmField val cameras = ArrayList<Any?>()

    fun release() {
        synchronized(cameras) { cameras.clear() }
    }
}

/** The camera executor: runs the camera's work on its own thread until [shutdown]. */
class SerialExecutor : Executor {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun execute(command: Runnable) = executor.execute(command)

    fun shutdown() = executor.shutdown()
}
