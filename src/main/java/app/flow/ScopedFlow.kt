/*
 * Lets a block act on a collector either before the upstream flow or through a BlockCollector that
 * upstream is collected into. The argument order of the public constructors picks the mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.flow

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector

class ScopedFlow<T> private constructor(
    private val mode: Int, // 0: run block before collecting upstream, 1: collect upstream through BlockCollector
    private val upstream: Flow<T>,
    private val block: suspend FlowCollector<T>.() -> Unit
) : Flow<T> {

    constructor(upstream: Flow<T>, block: suspend FlowCollector<T>.() -> Unit) : this(1, upstream, block)

    constructor(block: suspend FlowCollector<T>.() -> Unit, upstream: Flow<T>) : this(0, upstream, block)

    override suspend fun collect(collector: FlowCollector<T>) {
        if (mode == 0) {
            val safeCollector = SafeCollector(collector, currentCoroutineContext())
            try {
                safeCollector.block()
            } finally {
                safeCollector.releaseIntercepted()
            }
            // Upstream is collected into the caller's collector only after the block finishes
            // normally; if the block throws, upstream is never collected.
            upstream.collect(collector)
        } else {
            val blockCollector = BlockCollector(block, collector)
            try {
                upstream.collect(blockCollector)
            } catch (e: AbortFlowException) {
                if (e.owner != blockCollector) {
                    throw e
                }
                // After its own abort, a cancelled coroutine still gets its cancellation exception
                // here.
                currentCoroutineContext().ensureActive()
            }
        }
    }
}
