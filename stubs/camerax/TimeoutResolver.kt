// Stands for camerax's Futures.makeTimeoutFuture(timeout, scheduler, null, true, future) resolver
// (internal to camera-core 1.6.1): completes with the future's result, or once the timeout passes fails
// with a TimeoutException (kind 0) or completes with null (other kinds).
package async

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class TimeoutResolver(
    private val future: ListenableFuture<Any?>,
    private val scheduler: ScheduledExecutorService,
    private val timeoutMillis: Long,
    private val kind: Int
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        Futures.propagate(future, completer)
        val timeout = scheduler.schedule({
            when (kind) {
                0 -> completer.setException(TimeoutException("Future[$future] is not done within $timeoutMillis ms."))
                else -> completer.set(null)
            }
        }, timeoutMillis, TimeUnit.MILLISECONDS)
        future.addListener({ timeout.cancel(true) }, CameraXExecutors.directExecutor())
        return "TimeoutFuture[$future]"
    }
}
