package app.flow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

internal suspend fun <T> FlowCollector<T>.scopedLambda(
    work: suspend CoroutineScopeCollector<T>.() -> Unit,
) {
    coroutineScope {
        val channel = Channel<T>()
        // The producer runs the block in its own child scope and sends into the channel.
        val producer = launch {
            val scopedCollector = CoroutineScopeCollector(this, channel)
            scopedCollectLambda(coroutineContext.job, scopedCollector, work)
            channel.close()
        }
        for (item in channel) {
            emit(item)
        }
        producer.join()
    }
}
