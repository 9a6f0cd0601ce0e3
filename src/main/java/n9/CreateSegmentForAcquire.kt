/*
 * Holds a single shared function-reference object for `createSegment`. Its invoke builds a new
 * SemaphoreSegment for index `i`, linked after `prev`, with 0 as the third argument.
 */
package n9

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class CreateSegmentForAcquire(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function2<Long, SemaphoreSegment?, Any?> {
    companion object {
        @JvmField
        val INSTANCE: CreateSegmentForAcquire = CreateSegmentForAcquire(
            2, SemaphoreKt::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }

    /**
     * Each call creates a new segment, and a null `prev` is passed through unchanged.
     */
    override fun invoke(i: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(i, prev, 0)
    }
}
