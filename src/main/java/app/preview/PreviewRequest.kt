package app.preview

import androidx.concurrent.futures.CallbackToFutureAdapter

/** A preview request; [completer] completes once it is served. */
class PreviewRequest {
    @JvmField var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}
