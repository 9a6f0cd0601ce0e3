package processing

import androidx.camera.core.SurfaceOutput

/** Renders camera frames to its output surfaces until released. */
class SurfaceProcessor(@JvmField val renderer: OutputRenderer) {
    @Volatile
    @JvmField
    var released = false
}

/** Draws the current frame into an output surface. */
fun interface OutputRenderer {
    fun render(output: SurfaceOutput)
}

/** Where a processor's map entries are written. */
interface OutputTarget
