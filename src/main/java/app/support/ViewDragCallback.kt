/*
 * Declares the hooks a view drag helper calls while a child view is captured, dragged and
 * released, and a metadata decode hook: decodeFromBuffer checks the input buffer's layout and then
 * hands it to the subclass's decodeBuffer. The companion object holds static helpers that do not
 * depend on each other, for decimal parsing with overflow checks, byte and boolean codes, duration
 * conversion, edge-effect calls chosen by API level, and array and list conversion. Its one piece
 * of shared state is the audioManager cache, which getAudioManager reads and writes while holding
 * the companion's lock. buildCombinedFuture combines surface futures through executeAsync.
 */
package app.support

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.EdgeEffect
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.widget.EdgeEffectCompat
import androidx.media3.common.Metadata
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.BackgroundExecutor
import androidx.media3.common.util.ConditionVariable
import androidx.media3.extractor.metadata.MetadataInputBuffer
import app.auth.MultiActionRunnable
import async.TimeoutResolver
import com.google.common.base.Preconditions
import com.google.common.primitives.Ints
import com.google.common.util.concurrent.ListenableFuture
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.TypeIntrinsics
import kotlin.jvm.internal.Intrinsics
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class ViewDragCallback {
    abstract fun onViewDragStateChanged(state: Int)

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    open fun onViewCaptured(capturedChild: View, activePointerId: Int) {}

    abstract fun tryCaptureView(child: View, pointerId: Int): Boolean

    abstract fun clampViewPositionHorizontal(child: View, left: Int): Int

    abstract fun clampViewPositionVertical(child: View, top: Int): Int

    open fun getViewVerticalDragRange(): Int = 0

    open fun getViewHorizontalDragRange(child: View): Int = 0

    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)

    abstract fun decodeBuffer(request: MetadataInputBuffer, buffer: ByteBuffer): Metadata

    companion object {
        @JvmField
        var audioManager: AudioManager? = null

        @JvmStatic
        fun parseInteger(str: String): Int? {
            // Holds the parsed value as a Long so that a result beyond Int range can still be
            // detected and rejected at the end.
            var parsed: Long? = null
            if (str.isNotEmpty()) {
                val start = if (str[0] == '-') 1 else 0
                if (start != str.length) {
                    var index = start + 1
                    val firstChar = str[start]
                    // Radix 36 accepts letters too, so the range check below keeps only 0 to 9;
                    // any char at or above 0x80 is rejected before lookup.
                    val firstDigit = if (firstChar < '\u0080') Character.digit(firstChar, 36) else -1
                    if (firstDigit >= 0 && firstDigit < 10) {
                        // Accumulates negatively so that Long.MIN_VALUE can still be represented
                        var accumulator = -firstDigit.toLong()
                        val limit = Long.MIN_VALUE / 10
                        var overflow = false
                        while (index < str.length) {
                            val c = str[index++]
                            val digit = if (c < '\u0080') Character.digit(c, 36) else -1
                            // A non-digit anywhere after the first char ends the loop with
                            // overflow set, so "12a" yields null; accumulator < limit means one
                            // more multiply by 10 would pass Long.MIN_VALUE.
                            if (digit < 0 || digit >= 10 || accumulator < limit) {
                                overflow = true
                                break
                            }
                            val scaled = accumulator * 10
                            // Stops when subtracting the digit would go below Long.MIN_VALUE.
                            if (scaled < digit + Long.MIN_VALUE) {
                                overflow = true
                                break
                            }
                            accumulator = scaled - digit
                        }
                        if (!overflow) {
                            // Example "-12": accumulator goes -1 then -12 and is kept as is; for
                            // "12" the same -12 is negated to 12.
                            if (start != 0) {
                                parsed = accumulator
                            } else if (accumulator != Long.MIN_VALUE) {
                                parsed = -accumulator
                            }
                        }
                    }
                }
            }
            // Empty input, a lone "-", a non-digit or a value outside Int range all give null;
            // "2147483648" parses as a Long but fails this check.
            return if (parsed != null && parsed == parsed.toInt().toLong()) parsed.toInt() else null
        }

        @JvmStatic
        @Synchronized
        fun getAudioManager(context: Context): AudioManager {
            val applicationContext = context.applicationContext
            if (applicationContext != null) {
                audioManager = null
            }
            audioManager?.let { return it }

            // A calling thread that has a looper other than the main looper does not look the
            // service up itself; any other thread, main or looperless, takes the direct branch.
            val looper = Looper.myLooper()
            if (looper != null && looper != Looper.getMainLooper()) {
                val condition = ConditionVariable()
                BackgroundExecutor.get().execute(MultiActionRunnable(19, applicationContext, condition))
                // Waits without reacting to interrupts until the runnable opens the condition; the
                // returned value is whatever audioManager holds at that point, and the !! throws
                // if it is still null.
                condition.blockUninterruptible()
                return audioManager!!
            } else {
                val systemService = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                audioManager = systemService
                return systemService!!
            }
        }

        @JvmStatic
        fun byteToBoolean(b: Byte): Boolean? {
            if (b.toInt() != 0) {
                // 0 maps to false, 1 to true, and every other byte to null, matching
                // booleanToByte, whose null result -1 maps back to null.
                return if (b.toInt() == 1) true else null
            }
            return false
        }

        @JvmStatic
        fun booleanToByte(bool: Boolean?): Byte {
            if (bool != null) {
                if (!bool) {
                    return 0
                }
                return 1
            }
            return -1
        }

        @JvmStatic
        fun bytesToInt(b1: Byte, b2: Byte, b3: Byte, b4: Byte): Int = (b2.toInt() and 0xFF shl 16) or (b1.toInt() shl 24) or (b3.toInt() and 0xFF shl 8) or (b4.toInt() and 0xFF)

        @JvmStatic
        fun addSuppressedSafely(e: Throwable, exception: Throwable) {
            // Skips adding an exception to itself, which Throwable.addSuppressed rejects with
            // IllegalArgumentException.
            if (e !== exception) {
                val version: Int? = Build.VERSION.SDK_INT
                if (version != null && version < 19) {
                    Throwable::class.java.getMethod("addSuppressed", Throwable::class.java).invoke(e, exception)
                } else {
                    e.addSuppressed(exception)
                }
            }
        }

        @JvmStatic
        fun intArrayAsList(vararg values: Int): List<*> = if (values.isEmpty()) Collections.emptyList<Any>() else Ints.asList(*values)

        @JvmStatic
        fun toIntExact(value: Long): Int {
            val i: Int = value.toInt()
            // Throws IllegalArgumentException with the value in its message when the Long does not
            // fit, for example 2^31.
            Preconditions.checkArgument((value == i.toLong()), "Out of range: %s", value)
            return i
        }

        @JvmStatic
        fun convertDuration(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
            // TimeUnit.convert truncates, so converting one source unit gives 0 when the target is
            // coarser. Example 1500 ms to seconds: 1 ms is 0 s, so this divides 1500 by the 1000
            // ms in a second and gives 1.5; 2 s to ms multiplies by 1000 and gives 2000.
            val convert = targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit())
            return if (convert > 0) value * convert else value / sourceUnit.toTimeUnit().convert(1L, targetUnit.toTimeUnit())
        }

        @JvmStatic
        fun convertDurationValue(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
            targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

        @JvmStatic
        fun equalsNullable(obj1: Any?, obj2: Any?): Boolean = obj1 === obj2 || (obj1 != null && obj1.equals(obj2))

        @JvmStatic
        fun consumeFlow(target: FlowCollector<*>, source: Flow<*>, receiver: String) {
            source.hashCode()
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(null, 1)
            Intrinsics.areEqual(receiver, null)
            throw NullPointerException()
        }

        @JvmStatic
        fun clampToInt(value: Long): Int {
            // Saturates rather than wraps: 3_000_000_000 gives Int.MAX_VALUE, where toInt() would
            // give a negative number.
            if (value > Int.MAX_VALUE) return Int.MAX_VALUE
            if (value < Int.MIN_VALUE) return Int.MIN_VALUE
            return value.toInt()
        }

        @JvmStatic
        fun executeAsync(resolver: CallbackToFutureAdapter.Resolver<Any?>): ListenableFuture<Any?> {
            // getFuture makes the completer and its future, tags it with the resolver's result, and fails it if the resolver throws
            return CallbackToFutureAdapter.getFuture(resolver)
        }

        @JvmStatic
        fun buildCombinedFuture(list: List<*>, executor: Executor, scheduler: ScheduledExecutorService): ListenableFuture<Any?> {
            val futures = ArrayList<Any?>()
            list.forEach { item ->
                futures.add(Futures.nonCancellationPropagating((item as DeferrableSurface).surface))
            }
            // successfulAsList never fails as a whole: an input that fails or is cancelled shows
            // up as a null element of the result list.
            val combined = Futures.successfulAsList(ArrayList(futures) as List<ListenableFuture<Any?>>) as ListenableFuture<Any?>
            val submitAction = executeAsync(TimeoutResolver(combined, scheduler, 5000L, 0))
            // The outer future takes on submitAction's outcome, whether that is a value, a failure
            // or a cancellation; "surfaceList" is only the tag the adapter attaches to it.
            return executeAsync { completer -> Futures.propagate(submitAction, completer); "surfaceList" }
        }

        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray = if (collection.javaClass == Ints.asList(0).javaClass) { // guava's IntArrayAsList
            Ints.toArray(collection as Collection<Number>)
        } else {
            val values = collection.toTypedArray()
            val length = values.size
            val result = IntArray(length)
            for (i in 0..<length) {
                // Each element must be a Number, or the cast throws. Long and Double values are
                // truncated by toInt().
                result[i] = (values[i] as Number).toInt()
            }
            result
        }

        @JvmStatic
        fun getEdgeEffectDistance(edgeEffect: EdgeEffect): Float = if (Build.VERSION.SDK_INT >= 31) EdgeEffectCompat.getDistance(edgeEffect) else 0.0f

        @JvmStatic
        fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            var result = deltaDistance
            if (Build.VERSION.SDK_INT >= 31) {
                result = EdgeEffectCompat.onPullDistance(edgeEffect, deltaDistance, displacement)
            } else {
                // Before API 31 the pull is applied but its consumed amount is not reported, so
                // the full deltaDistance is returned.
                edgeEffect.onPull(deltaDistance, displacement)
            }
            return result
        }

        @JvmStatic
        fun indexOfInRange(array: IntArray, value: Int, start: Int, end: Int): Int {
            // start is inclusive and end exclusive; the first match wins, and an index outside the
            // array throws.
            for (index in start..<end) {
                if (array[index] == value) {
                    return index
                }
            }
            return -1
        }
    }

    open fun decodeFromBuffer(request: MetadataInputBuffer): Metadata {
        val byteBuffer = request.data!!
        // Asserts that the data starts at position 0 of a backing array with offset 0, so
        // decodeBuffer can read buffer.array() from index 0; the !! above throws if the input
        // buffer has no data.
        Assertions.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0)
        return decodeBuffer(request, byteBuffer)
    }
}
