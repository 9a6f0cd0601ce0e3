// Stands for the package-private completer fields of CameraX's FutureChain (mCompleter) and ListFuture
// (mResultNotifier), which their CallbackToFutureAdapter resolvers set once.
package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.CallbackToFutureAdapter

object FutureCompleters {
    @JvmStatic
    fun completer(future: Any): CallbackToFutureAdapter.Completer<*>? =
        if (future is FutureChain<*>) future.mCompleter else (future as ListFuture<*>).mResultNotifier

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setCompleter(future: Any, completer: CallbackToFutureAdapter.Completer<*>) {
        if (future is FutureChain<*>) {
            (future as FutureChain<Any?>).mCompleter = completer as CallbackToFutureAdapter.Completer<Any?>
        } else {
            (future as ListFuture<Any?>).mResultNotifier = completer as CallbackToFutureAdapter.Completer<List<Any?>>
        }
    }
}
