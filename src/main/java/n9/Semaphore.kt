package n9

import java.util.concurrent.atomic.AtomicInteger

// The segments of kotlinx.coroutines.sync's semaphore queue are internal to the library: the factory the two
// createSegment references (CreateSegmentForAcquire, CreateSegmentForResume) name, and the segment, written here.

/** The segment factory the semaphore's queue references (`createSegment`). */
object SemaphoreKt {
    @JvmStatic
    fun createSegment(id: Long, prev: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(id, prev, 0)
}

/** One segment of the semaphore's waiter queue. */
class SemaphoreSegment(val id: Long, val prev: SemaphoreSegment?, pointers: Int) {
    val pointers = AtomicInteger(pointers)
}
