// Stands for camerax's still-capture request submitter (Camera2CapturePipeline.submitConfigsInternal),
// not in camera-camera2 1.6.1. Only the member ForwardingListener uses.
package imagecapture

import camera.CompleterCallback
import java.util.concurrent.Executor

class CaptureSubmitter(private val executor: Executor, private val capture: () -> Any?) {
    fun submit(callback: CompleterCallback) {
        executor.execute {
            try {
                callback.onResult(capture(), null)
            } catch (e: Exception) {
                callback.onResult(null, e)
            }
        }
    }
}
