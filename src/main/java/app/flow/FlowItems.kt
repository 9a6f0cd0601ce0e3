package app.flow

import kotlinx.coroutines.flow.FlowCollector

/** A value of one of several combined flows. */
class FlowItem(val value: Any?)

/** A [FlowItem] tagged with the index of the flow it came from. */
class IndexedItem(val index: Int, val value: FlowItem)

/** Runs [block] on the downstream collector for each value, then hands the value on (`onEach`-style collector). */
class BlockCollector<T>(
    private val block: suspend FlowCollector<T>.() -> Unit,
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.block()
        downstream.emit(value)
    }
}
