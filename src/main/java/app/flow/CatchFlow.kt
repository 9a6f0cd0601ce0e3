/*
 * Runs an upstream flow and then calls a handler. On failure the handler gets the error, which is
 * then rethrown; after normal completion it gets null and may emit more values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.flow

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.invokeSafely

class CatchFlow<T>(
    private val upstream: Flow<T>,
    private val handler: suspend FlowCollector<T>.(Throwable?) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // Let the handler observe the failure, then rethrow it
            ThrowingCollector(e).invokeSafely(handler, e)
            throw e
        }
        val safeCollector = SafeCollector(collector, currentCoroutineContext())
        try {
            safeCollector.handler(null)
        } finally {
            // Releases the intercepted continuation even if the handler throws.
            safeCollector.releaseIntercepted()
        }
    }
}
