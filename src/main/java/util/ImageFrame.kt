package util

/** A camera image (CameraX's ImageProxy). */
typealias ImageFrame = androidx.camera.core.ImageProxy
