/*
 * Wraps a channel as a SendChannel that is also a CoroutineScope, reading the given scope's
 * context on every access.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.CoroutineContext

class CoroutineScopeCollector<T>(
    private val scope: CoroutineScope,
    channel: Channel<T>,
) : SendChannel<T> by channel, CoroutineScope {
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
}
