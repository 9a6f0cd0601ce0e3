package concurrent

import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/** Hands a finished [future]'s value, or its failure, to [callback] (kind 0). */
class FutureCallbackRunner(private val kind: Int, private val future: Future<*>, private val callback: FutureCallback<Any?>) : Runnable {
    override fun run() {
        val value: Any?
        try {
            value = Futures.getDone(future)
        } catch (e: ExecutionException) {
            callback.onFailure(e.cause ?: e)
            return
        } catch (e: RuntimeException) {
            callback.onFailure(e)
            return
        } catch (e: Error) {
            callback.onFailure(e)
            return
        }
        callback.onSuccess(value)
    }
}

/** A future already done: kind 1 failed with [value] (a Throwable), else it holds [value]. */
class ImmediateFuture(private val value: Any?, private val kind: Int) : ListenableFuture<Any?> {
    override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
    override fun cancel(mayInterruptIfRunning: Boolean) = false
    override fun isCancelled() = false
    override fun isDone() = true
    override fun get(): Any? = if (kind == 1) throw ExecutionException(value as Throwable) else value
    override fun get(timeout: Long, unit: TimeUnit): Any? = get()
}
