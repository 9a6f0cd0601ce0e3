package quirks

import androidx.camera.core.impl.Quirks
import androidx.camera.core.internal.compat.quirk.DeviceQuirks

/** The device's CameraX quirks. */
object QuirkRegistry {
    @JvmField
    val DEFAULT: Quirks = DeviceQuirks.getAll()
}
