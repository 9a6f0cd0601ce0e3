/*
 * Runs work with the collector as receiver after arranging that the collector's scope is cancelled
 * once the job completes.
 */
package app.flow

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

internal suspend fun <T> scopedCollectLambda(
    job: Job,
    collector: CoroutineScopeCollector<T>,
    work: suspend CoroutineScopeCollector<T>.() -> Unit,
) {
    // Registered before work starts; if the job has already finished, the handler runs at once.
    job.invokeOnCompletion {
        collector.cancel()
    }
    work(collector)
}
