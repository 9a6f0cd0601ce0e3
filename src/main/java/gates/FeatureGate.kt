package gates

/** Whether a feature gate is open. */
interface FeatureGate {
    fun isEnabled(): Boolean
}
