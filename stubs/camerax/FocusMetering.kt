// Stands for camera2's Camera2CameraControlImpl, ZoomControl's crop region, FocusMeteringControl and its result
// listener and timeouts (camera-camera2 1.6.1 is built on camera-pipe and no longer ships them): the focus and
// metering state of a camera control; no camera device is driven, the capture results are handed in.
package camera

import android.graphics.PointF
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.params.MeteringRectangle
import android.util.Log
import android.util.Rational
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.MeteringPoint
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

class Camera2Control(
    @JvmField val characteristics: CameraCharacteristics,
    @JvmField val zoom: ZoomControl,
    @JvmField val executor: Executor,
) {
    @JvmField val sessionCallbacks = CameraCaptureCallbackSet()
    @JvmField val resultCallback = ResultListeners()
    private var sessionUpdateId = 0L

    /** The session config is rebuilt with the new regions; returns the id of that update. */
    fun updateSessionConfig(): Long = ++sessionUpdateId

    /** [preferred] when the camera has it, else continuous-picture, auto or off. */
    fun supportedAfMode(preferred: Int): Int {
        val modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES) ?: return 0
        return when {
            preferred in modes -> preferred
            4 in modes -> 4
            1 in modes -> 1
            else -> 0
        }
    }

    fun addResultListener(listener: FocusMeteringCallback) {
        executor.execute { resultCallback.listeners.add(listener) }
    }
}

/** The capture-result listeners; a listener that is done is dropped. */
class ResultListeners {
    @JvmField val listeners = HashSet<Any?>()

    fun onCaptureResult(result: CaptureResult) {
        listeners.removeAll { (it as FocusMeteringCallback).onCaptureResult(result) }
    }
}

class ZoomControl(@JvmField val area: SensorArea)

/** The sensor's active array, cropped by the zoom ratio around its centre. */
class SensorArea(private val activeArray: Rect) {
    @JvmField var zoomRatio = 1f

    fun cropRect(): Rect {
        val width = (activeArray.width() / zoomRatio).toInt()
        val height = (activeArray.height() / zoomRatio).toInt()
        val left = activeArray.left + (activeArray.width() - width) / 2
        val top = activeArray.top + (activeArray.height() - height) / 2
        return Rect(left, top, left + width, top + height)
    }
}

class FocusMeteringControl(
    @JvmField val cameraControl: Camera2Control,
    @JvmField val scheduler: ScheduledExecutorService,
) {
    @JvmField var active = false
    @JvmField var aspectRatio: Rational? = null
    @JvmField var resultListener: FocusMeteringCallback? = null
    @JvmField var pendingCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
    @JvmField var autoCancelFuture: ScheduledFuture<*>? = null
    @JvmField var timeoutFuture: ScheduledFuture<*>? = null
    @JvmField var afRects: Array<MeteringRectangle> = emptyArray()
    @JvmField var aeRects: Array<MeteringRectangle> = emptyArray()
    @JvmField var awbRects: Array<MeteringRectangle> = emptyArray()
    @JvmField var afInProgress = false
    @JvmField var afDone = false
    @JvmField var focusSuccessful = false
    @JvmField var afState = 0
    @JvmField var sequenceId = 0L
    @JvmField var afTriggers = 0

    /** The metering points as sensor regions, at most [maxRegions], fitted from [aspectRatio] to the crop region. */
    fun toMeteringRegions(points: List<*>, maxRegions: Int, aspectRatio: Rational?, crop: Rect, mode: Int): List<MeteringRectangle> {
        if (points.isEmpty() || maxRegions == 0) return emptyList()
        val regions = ArrayList<MeteringRectangle>()
        val cropRatio = Rational(crop.width(), crop.height())
        for (any in points) {
            if (regions.size == maxRegions) break
            val point = any as MeteringPoint
            if (point.x !in 0f..1f || point.y !in 0f..1f) continue
            val adjusted = PointF(point.x, point.y)
            val pointRatio = point.surfaceAspectRatio ?: aspectRatio
            if (pointRatio != null && pointRatio != cropRatio) {
                if (pointRatio.toDouble() > cropRatio.toDouble()) {
                    val scale = (pointRatio.toDouble() / cropRatio.toDouble()).toFloat()
                    adjusted.y = ((scale - 1.0) / 2).toFloat() / scale + point.y / scale
                } else {
                    val scale = (cropRatio.toDouble() / pointRatio.toDouble()).toFloat()
                    adjusted.x = ((scale - 1.0) / 2).toFloat() / scale + point.x / scale
                }
            }
            val halfWidth = (point.size * crop.width() / 2).toInt()
            val halfHeight = (point.size * crop.height() / 2).toInt()
            val centerX = (crop.left + adjusted.x * crop.width()).toInt()
            val centerY = (crop.top + adjusted.y * crop.height()).toInt()
            val rect = Rect(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight)
            if (!rect.intersect(crop) || rect.width() == 0 || rect.height() == 0) continue
            regions.add(MeteringRectangle(rect, MeteringRectangle.METERING_WEIGHT_MAX))
        }
        return regions
    }

    /** Starts an AF scan on the next request. */
    fun triggerAf(overrideAeMode: Boolean) {
        afTriggers++
        Log.d("FocusMeteringControl", "triggerAf (override AE mode: $overrideAeMode)")
    }

    /** Ends the pending focus request with [success]. */
    fun complete(success: Boolean) {
        timeoutFuture?.cancel(true)
        timeoutFuture = null
        pendingCompleter?.set(FocusMeteringResult.create(success))
        pendingCompleter = null
    }

    /** Drops the regions and ends the pending request as cancelled. */
    fun cancel() {
        cameraControl.resultCallback.listeners.remove(resultListener)
        afRects = emptyArray()
        aeRects = emptyArray()
        awbRects = emptyArray()
        afInProgress = false
        cameraControl.updateSessionConfig()
        pendingCompleter?.setException(androidx.camera.core.CameraControl.OperationCanceledException("Cancelled by cancelFocusAndMetering()"))
        pendingCompleter = null
    }
}

/** Watches the capture results for the end of the AF scan started by session update [sessionUpdateId]. */
class FocusMeteringCallback(
    private val control: FocusMeteringControl,
    private val afModeAuto: Boolean,
    private val sessionUpdateId: Long,
) {
    fun onCaptureResult(result: CaptureResult): Boolean {
        val afState = result.get(CaptureResult.CONTROL_AF_STATE)
        if (control.afRects.isNotEmpty()) {
            if (!afModeAuto || afState == null) {
                control.focusSuccessful = true
                control.afDone = true
            } else if (control.afState == CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN) {
                if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED) {
                    control.focusSuccessful = true
                    control.afDone = true
                } else if (afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                    control.focusSuccessful = false
                    control.afDone = true
                }
            }
        }
        if (control.afDone) {
            control.complete(control.focusSuccessful)
            return true
        }
        if (afState != null) control.afState = afState
        return false
    }
}

/** Kind 0: the focus request of [sequenceId] timed out (ends unfocused); else its auto-cancel time came. */
class FocusMeteringTimeout(
    private val control: FocusMeteringControl,
    private val sequenceId: Long,
    private val kind: Int,
) : Runnable {
    override fun run() {
        control.cameraControl.executor.execute {
            if (sequenceId != control.sequenceId) return@execute
            when (kind) {
                0 -> {
                    control.cameraControl.resultCallback.listeners.remove(control.resultListener)
                    control.complete(false)
                }
                else -> control.cancel()
            }
        }
    }
}

/** The capture pipeline's screen flash, lit on the screen for a front-camera capture. */
class Camera2CapturePipeline(@JvmField val screenFlash: androidx.camera.core.ImageCapture.ScreenFlash)
