package effects

import processing.OutputRenderer

/** Renders camera frames through an effect to its output surfaces until released. */
class EffectProcessor(@JvmField val renderer: OutputRenderer) {
    @Volatile
    @JvmField
    var released = false
}
