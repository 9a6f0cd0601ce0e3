// Stands for the camera2 capture pipeline internals (Camera2CapturePipeline, its tasks, ResultListener,
// FocusMeteringControl, ZslControlImpl, Camera2CameraControlImpl's result listeners) that the camera-camera2
// 1.6.1 served here no longer ships (it is built on camera-pipe). Only the members ForwardingListener uses.
package camera

import androidx.arch.core.util.Function
import androidx.camera.core.internal.utils.ZslRingBuffer
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.report.ui.ForwardingListener
import app.support.ViewDragCallback
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

/** The camera control's capture-result listeners, called on [executor]. */
class CaptureCallbacks(val executor: Executor) {
    val listeners = HashSet<ResultWaiter>()
    val cameraCaptureCallbackSet = CameraCaptureCallbackSet()

    fun addListener(waiter: ResultWaiter) {
        executor.execute { listeners.add(waiter) }
    }

    fun onCaptureResult(result: Any?) {
        listeners.removeAll { it.onCaptureResult(result) }
    }
}

/** Waits for the first capture result that [checker] accepts. */
class ResultWaiter(val checker: Function<Any?, Any?>) {
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null
    val future: ListenableFuture<Any?> = ViewDragCallback.executeAsync(ForwardingListener(this, 24))

    fun onCaptureResult(result: Any?): Boolean {
        if (checker.apply(result) == true) {
            completer?.set(result)
            return true
        }
        return false
    }
}

/** The torch/flash step that waits for AE to converge after the flash fired. */
class FlashCaptureSequence(val timeoutNanos: Long, val scheduler: ScheduledExecutorService, val callbacks: CaptureCallbacks)

/** Triggers AE precapture on the camera (a stand-in: there is no camera device to meter). */
class FocusControl {
    fun startPrecapture(completer: CallbackToFutureAdapter.Completer<Any?>) {
        completer.set(null)
    }
}

class CaptureQueue {
    val pending = ArrayList<Runnable>()

    fun flush() {
        val runs = ArrayList(pending)
        pending.clear()
        runs.forEach { it.run() }
    }
}

class MeteringController(val executor: Executor, val focusControl: FocusControl, val captureQueue: CaptureQueue)

class CaptureState {
    var precaptureTriggered = false
}

class PrecaptureTask(val control: MeteringController, val state: CaptureState)

class PostCaptureTask(val control: MeteringController)

/** Zero-shutter-lag: keeps the latest images of the ZSL reader. */
class ZeroShutterLagController(val imageBuffer: ZslRingBuffer)

/** Completes [completer] with the capture's outcome: kind 0 success, else failure. */
class CompleterCallback(val completer: CallbackToFutureAdapter.Completer<Any?>, val kind: Int) {
    fun onResult(result: Any?, error: Throwable?) {
        when (kind) {
            0 -> if (error == null) completer.set(result) else completer.setException(error)
            else -> completer.setException(error ?: IllegalStateException())
        }
    }
}

/** Runs a completer on its owner's executor: kind 0 fetches the camera availability, else triggers AE precapture. */
class CompleterTask(val kind: Int, val target: Any, val completer: CallbackToFutureAdapter.Completer<Any?>) : Runnable {
    override fun run() {
        when (kind) {
            0 -> completer.set((target as core.LiveDataObservable).value)
            else -> (target as MeteringController).focusControl.startPrecapture(completer)
        }
    }
}
