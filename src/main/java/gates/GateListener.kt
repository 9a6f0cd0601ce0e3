package gates

/** Whether a feature gate is open. */
interface GateListener {
    fun isEnabled(): Boolean
}
