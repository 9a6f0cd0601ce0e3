/*
 * Drops the first skip values, counted in a shared counter, then forwards the rest downstream.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class SkipCollector<T>(
    private val counter: Ref.IntRef,
    private val skip: Int,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (counter.element >= skip) {
            downstream.emit(value)
        } else {
            // With skip 2, values one and two only raise the counter; later values pass through.
            counter.element++
        }
    }
}
