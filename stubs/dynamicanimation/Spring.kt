// Stands for dynamicanimation's private spring state (AnimationHandler's frame scheduling, SpringAnimation's frame
// values and SpringForce's physics; dynamicanimation 1.0.0 keeps them package-private): the running animations, their
// delayed starts and the spring's value/velocity update.
package app.spring

import android.animation.ValueAnimator
import androidx.collection.SimpleArrayMap
import androidx.dynamicanimation.animation.FloatPropertyCompat
import app.clicks.SwitchRunnable
import app.physics.MotionState
import app.services.ServiceTaskHolder
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

/** The frame scheduler of the running spring animations; [owner]'s [scheduler] is the one a frame advances. */
class FrameScheduler {
    @JvmField var owner: FrameScheduler = this
    @JvmField var scheduler: Any? = this
    @JvmField val animations = ArrayList<SpringMotion?>()
    @JvmField val delayedStarts = SimpleArrayMap<SpringMotion, Long>()
    @JvmField var listDirty = false
    @JvmField var durationScale = 1f
    @JvmField val scaleListenerHolder = ServiceTaskHolder()
    @JvmField val choreographerHolder = ServiceTaskHolder()
    @JvmField val frameCallback = SwitchRunnable(this, 26)
}

/** Follows the animator duration scale. */
class ScaleChangeListener(private val scheduler: FrameScheduler) : ValueAnimator.DurationScaleChangeListener {
    override fun onChanged(scale: Float) {
        scheduler.durationScale = scale
    }
}

/** A spring animation of [property] on [target]. */
class SpringMotion(private val target: Any, private val property: FloatPropertyCompat<Any>, @JvmField val spring: SpringModel) {
    @JvmField var lastFrameTime = 0L
    @JvmField var value = 0f
    @JvmField var velocity = 0f
    @JvmField var endRequested = false
    @JvmField var pendingPosition = Float.MAX_VALUE
    @JvmField var running = false
    @JvmField var startValueIsSet = false
    @JvmField val endListeners = ArrayList<Any?>()

    fun setPropertyValue(value: Float) = property.setValue(target, value)

    companion object {
        private val handler = FrameScheduler()

        @JvmStatic
        fun scheduler(): FrameScheduler = handler
    }
}

/** A damped spring towards [finalPosition]. */
class SpringModel(@JvmField var finalPosition: Double, private val stiffness: Double, private val dampingRatio: Double) {
    @JvmField var valueThreshold = 0.75
    @JvmField var velocityThreshold = valueThreshold * 62.5

    fun updateValues(lastValue: Double, lastVelocity: Double, timeElapsed: Long): MotionState {
        val naturalFreq = sqrt(stiffness)
        val deltaT = timeElapsed / 1000.0
        val lastDisplacement = lastValue - finalPosition
        val displacement: Double
        val currentVelocity: Double
        if (dampingRatio > 1) {
            val gammaPlus = -dampingRatio * naturalFreq + naturalFreq * sqrt(dampingRatio * dampingRatio - 1)
            val gammaMinus = -dampingRatio * naturalFreq - naturalFreq * sqrt(dampingRatio * dampingRatio - 1)
            val coeffB = (gammaMinus * lastDisplacement - lastVelocity) / (gammaMinus - gammaPlus)
            val coeffA = lastDisplacement - coeffB
            displacement = coeffA * exp(gammaMinus * deltaT) + coeffB * exp(gammaPlus * deltaT)
            currentVelocity = coeffA * gammaMinus * exp(gammaMinus * deltaT) + coeffB * gammaPlus * exp(gammaPlus * deltaT)
        } else if (dampingRatio == 1.0) {
            val coeffB = lastVelocity + naturalFreq * lastDisplacement
            displacement = (lastDisplacement + coeffB * deltaT) * exp(-naturalFreq * deltaT)
            currentVelocity = displacement * -naturalFreq + coeffB * exp(-naturalFreq * deltaT)
        } else {
            val dampedFreq = naturalFreq * sqrt(1 - dampingRatio * dampingRatio)
            val sinCoeff = (dampingRatio * naturalFreq * lastDisplacement + lastVelocity) / dampedFreq
            val decay = exp(-dampingRatio * naturalFreq * deltaT)
            displacement = decay * (lastDisplacement * cos(dampedFreq * deltaT) + sinCoeff * sin(dampedFreq * deltaT))
            currentVelocity = displacement * -naturalFreq * dampingRatio +
                decay * (-dampedFreq * lastDisplacement * sin(dampedFreq * deltaT) + dampedFreq * sinCoeff * cos(dampedFreq * deltaT))
        }
        return MotionState((displacement + finalPosition).toFloat(), currentVelocity.toFloat())
    }
}
