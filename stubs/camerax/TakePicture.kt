// Stands for camera-core's take-picture request internals (imagecapture RequestWithCallback, its TakePictureRequest
// callbacks and the request queue), private in camera-core 1.6.1: the abort and completion flags, the capture-result
// future, the app callback with the executor it runs on, and the active requests.
package capture

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import com.google.common.util.concurrent.ListenableFuture
import receivers.CaptureListener
import java.util.concurrent.Executor

class CaptureRequestHolder(@JvmField val session: CaptureRequestSession)

class CaptureRequestSession(@JvmField val callbackHolder: CaptureCallbackHolder) {
    @JvmField var aborted = false
    @JvmField val captureResult = CaptureResultFuture()
    private var completed = false

    fun markCompleted() {
        Preconditions.checkState(!completed, "The callback can only complete once.")
        completed = true
    }
}

/** The capture-result future and its completer. */
class CaptureResultFuture {
    lateinit var completer: CallbackToFutureAdapter.Completer<Any?>
    val future: ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture { completer = it; "CaptureResult" }
}

class CaptureCallbackHolder(@JvmField val executor: Executor, @JvmField val callback: CaptureListener?)

/** Hands a result to the app callback: kind 1 the captured image, else the postview bitmap. */
class CaptureTask(private val target: CaptureCallbackHolder, private val value: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> target.callback?.onCaptureSuccess(value as ImageProxy)
            else -> target.callback?.onPostviewBitmapAvailable(value as Bitmap?)
        }
    }
}

class CaptureRequestRegistry {
    @JvmField val activeRequests = ArrayList<CaptureSessionState?>()
}
