/*
 * Tags each value emitted to it with a fixed index, then forwards it to the upstream collector.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class IndexedFlowCollector(
    private val upstream: FlowCollector<IndexedItem>,
    private val index: Int,
) : FlowCollector<FlowItem> {
    override suspend fun emit(value: FlowItem) {
        upstream.emit(IndexedItem(index, value))
    }
}
