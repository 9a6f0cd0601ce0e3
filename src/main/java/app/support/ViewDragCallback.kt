package app.support

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.EdgeEffect
import E6.n_2
import K.W_2
import L.m_2
import d6.u0_2
import app.auth.H_2
import java.nio.ByteBuffer
import java.util.Collections
import kotlin.jvm.internal.x_2
import l0.l_2
import p1.B_2
import t9.M_2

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

    abstract fun decodeBuffer(request: Z1.a_2, buffer: ByteBuffer): B_2

    companion object {
        @JvmField
        var audioManager: AudioManager? = null

        @JvmStatic
        fun parseInteger(str: String): Int? {
            var parsed: Long? = null
            if (str.isNotEmpty()) {
                val start = if (str[0] == '-') 1 else 0
                if (start != str.length) {
                    var index = start + 1
                    val firstChar = str[start]
                    val firstDigit = if (firstChar < '\u0080') H5.c_2.a[firstChar.code].toInt() else -1
                    if (firstDigit >= 0 && firstDigit < 10) {
                        // Accumulates negatively so that Long.MIN_VALUE can still be represented
                        var accumulator = -firstDigit.toLong()
                        val limit = Long.MIN_VALUE / 10
                        var overflow = false
                        while (index < str.length) {
                            val c = str[index++]
                            val digit = if (c < '\u0080') H5.c_2.a[c.code].toInt() else -1
                            if (digit < 0 || digit >= 10 || accumulator < limit) {
                                overflow = true
                                break
                            }
                            val scaled = accumulator * 10
                            if (scaled < digit + Long.MIN_VALUE) {
                                overflow = true
                                break
                            }
                            accumulator = scaled - digit
                        }
                        if (!overflow) {
                            if (start != 0) {
                                parsed = accumulator
                            } else if (accumulator != Long.MIN_VALUE) {
                                parsed = -accumulator
                            }
                        }
                    }
                }
            }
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

            val looper = Looper.myLooper()
            if (looper != null && looper != Looper.getMainLooper()) {
                val condition = s1.e_2()
                s1.a_2.q().execute(H_2(19, applicationContext, condition))
                condition.b()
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
            if (e !== exception) {
                val version = N8.a_2.a
                if (version != null && version < 19) {
                    M8.a_2.a?.invoke(e, exception)
                } else {
                    (e as java.lang.Throwable).addSuppressed(exception)
                }
            }
        }

        @JvmStatic
        fun intArrayAsList(vararg values: Int): List<*> = if (values.isEmpty()) Collections.emptyList<Any>() else H5.b_2(0, values.size, values)

        @JvmStatic
        fun toIntExact(value: Long): Int {
            val i: Int = value.toInt()
            m_2.f((value == i.toLong()), "Out of range: %s", value)
            return i
        }

        @JvmStatic
        fun convertDuration(value: Double, sourceUnit: c9.c_2, targetUnit: c9.c_2): Double {
            val convert = targetUnit.a.convert(1L, sourceUnit.a)
            return if (convert > 0) value * convert else value / sourceUnit.a.convert(1L, targetUnit.a)
        }

        @JvmStatic
        fun convertDurationValue(value: Long, sourceUnit: c9.c_2, targetUnit: c9.c_2): Long =
            targetUnit.a.convert(value, sourceUnit.a)

        @JvmStatic
        fun equalsNullable(obj1: Any?, obj2: Any?): Boolean = obj1 === obj2 || (obj1 != null && obj1.equals(obj2))

        @JvmStatic
        fun consumeFlow(target: p9.b_2, source: s9.a_2, receiver: String) {
            source.g()
            x_2.d(1, null)
            M_2.f(receiver, null)
            throw NullPointerException()
        }

        @JvmStatic
        fun clampToInt(value: Long): Int {
            if (value > Int.MAX_VALUE) return Int.MAX_VALUE
            if (value < Int.MIN_VALUE) return Int.MIN_VALUE
            return value.toInt()
        }

        @JvmStatic
        fun executeAsync(resolver: l0.j): l_2 {
            val completer = l0.i_2()
            completer.c = l0.m_2()
            val future = l_2(completer)
            completer.b = future
            completer.a = resolver.javaClass
            try {
                val result = resolver.h(completer)
                if (result != null) {
                    completer.a = result
                    return future
                }
                return future
            } catch (e: Exception) {
                future.b.k(e)
                return future
            }
        }

        @JvmStatic
        fun buildCombinedFuture(list: List<*>, executor: M.g_2, scheduler: M.c_2): l_2 {
            val futures = ArrayList<Any?>()
            list.forEach { item ->
                futures.add(N.k_2.d((item as W_2).c()))
            }
            val combined = N.o_2(ArrayList(futures), false, u0_2.h())
            val submitAction = executeAsync(N.e_2(combined, scheduler, 5000L, 0))
            return executeAsync(n_2(submitAction, executor, list, 4))
        }

        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray = if (collection is H5.b_2) {
            collection.a.copyOfRange(collection.b, collection.c)
        } else {
            val values = collection.toTypedArray()
            val length = values.size
            val result = IntArray(length)
            for (i in 0..<length) {
                result[i] = (values[i] as Number).toInt()
            }
            result
        }

        @JvmStatic
        fun getEdgeEffectDistance(edgeEffect: EdgeEffect): Float = if (Build.VERSION.SDK_INT >= 31) N0.c_2.b(edgeEffect) else 0.0f

        @JvmStatic
        fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            var result = deltaDistance
            if (Build.VERSION.SDK_INT >= 31) {
                result = N0.c_2.c(edgeEffect, deltaDistance, displacement)
            } else {
                N0.b_2.a(edgeEffect, deltaDistance, displacement)
            }
            return result
        }

        @JvmStatic
        fun indexOfInRange(array: IntArray, value: Int, start: Int, end: Int): Int {
            for (index in start..<end) {
                if (array[index] == value) {
                    return index
                }
            }
            return -1
        }
    }

    open fun decodeFromBuffer(request: Z1.a_2): B_2 {
        val byteBuffer = request.e!!
        s1.a_2.d(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0)
        return decodeBuffer(request, byteBuffer)
    }
}
