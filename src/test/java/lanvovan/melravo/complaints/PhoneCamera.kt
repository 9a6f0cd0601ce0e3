package lanvovan.melravo.complaints

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.media.Image
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import lanvovan.melravo._superapp.activities.CameraActivity
import lanvovan.melravo.home.Screen.press
import lanvovan.melravo.home.Screen.waitFor
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.shadows.TotalCaptureResultBuilder
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * A phone's back camera for the tests, on Robolectric's camera2 shadows (@Config(shadows = [PhoneCamera.Screen::class,
 * PhoneCamera.Sensor::class, PhoneCamera.Jpeg::class]) and [fit]): CameraX finds it, the screen gives the preview its
 * surface, and each capture request makes a frame, with a JPEG picture in each image reader that it targets.
 */
object PhoneCamera {
    /** Adds the back camera, with the sizes and the JPEG output that CameraX asks of a camera. */
    fun fit(context: Context) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            // the HAL's own formats: BLOB (JPEG), IMPLEMENTATION_DEFINED (preview), YCbCr_420_888
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, Size(640, 480)).addOutputSize(0x22, Size(640, 480)).addOutputSize(0x22, Size(320, 240))
                .addOutputSize(0x23, Size(640, 480)).build())
        }
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
    }

    /** Presses [camera]'s shutter once the camera is bound, and waits for the picture. */
    fun shoot(camera: CameraActivity) {
        waitFor { camera.binding.captureButton.hasOnClickListeners() }
        val taken = camera.photoFiles.size
        press(camera.binding.captureButton)
        waitFor { camera.photoFiles.size == taken + 1 && camera.binding.captureButton.isEnabled }
    }

    /** The screen: a SurfaceView gets its surface once its holder is watched, at the size it is asked for. */
    @Implements(SurfaceView::class)
    class Screen : ShadowSurfaceView() {
        private val display = object : FakeSurfaceHolder() {
            val face = Surface(SurfaceTexture(false))
            var size = Size(320, 240)
            override fun getSurface() = face
            override fun getSurfaceFrame() = Rect(0, 0, size.width, size.height)
            override fun setFixedSize(width: Int, height: Int) { size = Size(width, height) }
            override fun addCallback(callback: SurfaceHolder.Callback) {
                super.addCallback(callback)
                Handler(Looper.getMainLooper()).post {
                    callback.surfaceCreated(this)
                    callback.surfaceChanged(this, PixelFormat.RGBA_8888, size.width, size.height)
                }
            }
        }

        @Implementation
        override fun getHolder(): SurfaceHolder = display
    }

    /** The sensor: a frame for each request, its result holding the request's settings. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    class Sensor : ShadowCameraCaptureSessionImpl() {
        @RealObject
        lateinit var session: CameraCaptureSession

        /** One frame for [request]: CameraX asks for them one at a time, repeating or not. */
        private fun frame(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback, handler: Handler?): Int {
            val sequence = ++sequences
            val frame = ++frameCount
            // an image reader stamps its n-th image with n: the frame's time is that of the picture it holds
            var time = frame
            request.targets.filter { it.javaClass.name.contains("ImageReader") }.forEach {
                time = (pictures[it] ?: 0L) + 1
                pictures[it] = time
                it.unlockCanvasAndPost(it.lockCanvas(null))
            }
            val result = TotalCaptureResultBuilder.newBuilder().setSequenceId(sequence).set(CaptureResult.SENSOR_TIMESTAMP, time).apply {
                @Suppress("UNCHECKED_CAST")
                request.keys.forEach { set(CaptureResult.Key(it.name, it.nativeKey.type as Class<Any>), request.get(it)) }
            }.build()
            ReflectionHelpers.setField(result, "mFrameNumber", frame)
            ReflectionHelpers.setField(result, "mRequest", request)
            (handler ?: Handler(Looper.getMainLooper())).post {
                callback.onCaptureStarted(session, request, time, frame)
                callback.onCaptureCompleted(session, request, result)
                callback.onCaptureSequenceCompleted(session, sequence, frame)
            }
            return sequence
        }

        @Implementation
        override fun setRepeatingRequest(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback, handler: Handler?) =
            frame(request, callback, handler)

        @Implementation
        override fun capture(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback, handler: Handler?) =
            frame(request, callback, handler)

        companion object {
            private var sequences = 0
            private var frameCount = 0L
            private val pictures = HashMap<Surface, Long>()
        }
    }

    /** A picture from the sensor: one plane holding a JPEG. */
    @Implements(className = "android.media.ImageReader\$SurfaceImage")
    class Jpeg : ShadowImageReader.ShadowSurfaceImage() {
        @Implementation
        fun getPlanes(): Array<Image.Plane> {
            val bytes = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            return arrayOf(object : Image.Plane() {
                val data = ByteBuffer.wrap(bytes.toByteArray())
                override fun getRowStride() = 0
                override fun getPixelStride() = 0
                override fun getBuffer() = data
            })
        }
    }
}
