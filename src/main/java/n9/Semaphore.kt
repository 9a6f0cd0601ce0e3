package n9

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

// kotlinx.coroutines.sync's semaphore and mutex are internal to the library: the members the app's callbacks
// (ClickDispatcher kinds 7/8, ActivityCallback kind 2) and the segment references (e_2, f_2) use, written here.

/** The segment factory the semaphore's queue references (`createSegment`). */
object SemaphoreKt {
    @JvmStatic
    fun createSegment(id: Long, prev: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(id, prev, 0)
}

/** One segment of the semaphore's waiter queue. */
class SemaphoreSegment(val id: Long, val prev: SemaphoreSegment?, pointers: Int) {
    val pointers = AtomicInteger(pointers)
}

/** The semaphore: [markDirty] gives a permit back (its `onCancellationRelease`). */
open class ErrorHandler(permits: Int) {
    val availablePermits = AtomicInteger(permits)

    fun markDirty() {
        availablePermits.incrementAndGet()
    }
}

/** The mutex on top of the semaphore: [owner] is who holds it, [onValue] and [release] unlock it. */
class ResultCollector(locked: Boolean) : ErrorHandler(if (locked) 0 else 1) {
    @Volatile
    @JvmField
    var owner: Any? = null

    fun onValue(owner: Any?) = release(owner)

    fun release(owner: Any?) {
        fieldUpdater.compareAndSet(this, owner, null)
        markDirty()
    }

    companion object {
        @JvmField
        val fieldUpdater: AtomicReferenceFieldUpdater<ResultCollector, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(ResultCollector::class.java, Any::class.java, "owner")
    }
}
