package app.flow

/** Told when a flow's state changes. */
interface FlowCallbacks {
    fun onStateChanged(state: FlowState?)
}

/** A flow's state. */
class FlowState
