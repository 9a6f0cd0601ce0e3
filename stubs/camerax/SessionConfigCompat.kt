// Stands for camera2's SessionConfigurationCompat (not in camera-camera2 1.6.1): the platform session configuration.
package compat

import android.hardware.camera2.params.SessionConfiguration

class SessionConfigCompat(private val configuration: SessionConfiguration) {
    fun unwrap(): SessionConfiguration = configuration
}
