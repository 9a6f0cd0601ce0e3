package futures

import androidx.concurrent.futures.CallbackToFutureAdapter

/** A future's completer (concurrent-futures' CallbackToFutureAdapter.Completer). */
typealias FutureCompleter = CallbackToFutureAdapter.Completer<Any?>

/** The completer a pending step sets once it is done. */
typealias CompleterHolder = CallbackToFutureAdapter.Completer<Any?>

/** Attaches a completer to the work that completes it (CallbackToFutureAdapter.Resolver). */
typealias FutureResolver = CallbackToFutureAdapter.Resolver<Any?>
