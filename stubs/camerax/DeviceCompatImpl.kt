// Stands for camera2's CameraDeviceCompat implementation and SessionConfigurationCompat (not in camera-camera2 1.6.1):
// the session is created on the device from the platform session configuration.
package devicecompat

import android.hardware.camera2.CameraDevice
import android.os.Handler
import compat.SessionConfigCompat

class DeviceCompatImpl(private val device: CameraDevice, private val handler: Handler) {
    fun createCaptureSession(config: SessionConfigCompat) {
        device.createCaptureSession(config.unwrap())
    }
}
