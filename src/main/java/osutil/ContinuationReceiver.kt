package osutil

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes [continuation] with an [OutcomeReceiver]'s result or error (androidx.core's receiver is private). */
class ContinuationReceiver<R, E : Throwable>(private val continuation: Continuation<R>) : OutcomeReceiver<R, E> {
    override fun onResult(result: R) = continuation.resume(result)

    override fun onError(error: E) = continuation.resumeWithException(error)
}
