package listenable

import com.google.common.util.concurrent.ListenableFuture

/** A result still to come (Guava's ListenableFuture). */
typealias PendingResult = ListenableFuture<Any?>
