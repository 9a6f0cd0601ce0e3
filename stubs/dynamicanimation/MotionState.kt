// Stands for dynamicanimation's package-private DynamicAnimation.MassState: a value and its velocity.
package app.physics

class MotionState(@JvmField var position: Float, @JvmField var velocity: Float)
