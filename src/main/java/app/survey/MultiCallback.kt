package app.survey

import androidx.arch.core.util.Function
import androidx.core.view.OnApplyWindowInsetsListener as t_2
import androidx.core.view.WindowInsetsCompat as y0_2
import androidx.media3.common.util.ListenerSet
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.View
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import lanvovan.melravo._superapp.activities.survei.SurveyActivity
import androidx.media3.common.Player.Events as F_2
import androidx.media3.common.Player.Listener as G_2
import androidx.media3.common.FlagSet as m_2
import com.bumptech.glide.util.GlideSuppliers.GlideSupplier as v_2
import androidx.media3.common.Player as z_2

class MultiCallback : t_2, v_2<Any>, ListenerSet.IterationFinishedEvent<Any>, ListenerSet.Event<Any>, Function<Any?, Any?> {
    val mode: Int
    var player: z_2? = null

    constructor(mode: Int) {
        this.mode = mode
    }

    constructor(m: z_2) {
        this.mode = 5
        this.player = m
    }

    override fun onApplyWindowInsets(view: View, insets: y0_2): y0_2 {
        SurveyActivity.flag
        view.setPadding(0, insets.getInsets(1).top, 0, 0)
        return insets
    }

    override fun get(): Any {
        val apiLevel = Build.VERSION.SDK_INT
        return if (apiLevel != 34) {
            false
        } else {
            val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
            val bitmap2 = bitmap.copy(Bitmap.Config.HARDWARE, false)
            bitmap.recycle()

            val z = bitmap2 == null
            val canLog = Log.isLoggable("GainmapWorkaroundCalc", 2)
            if (canLog) {
                val sb = StringBuilder()
                sb.append("calculateNeedsGainmapDecodeWorkaround=")
                sb.append(z)
                Log.v("GainmapWorkaroundCalc", sb.toString())
            }
            bitmap2?.recycle()
            z
        }
    }

    override fun invoke(listener: Any, flags: m_2) {
        when (mode) {
            5 -> {
                val g = listener as G_2
                val events = F_2(flags)
                g.onEvents(player!!, events)
            }
            else -> {}
        }
    }

    override fun apply(input: Any?): Any? {
        when (mode) {
            3 -> {
                return input // x1.e_2(input as s1.t_2): the media3 wrapper built here is not identified
            }
            12 -> {
                // O_2.g: a camera2-pipeline constant read, no effect
                return false
            }
            10 -> {
                return (input as List<*>).contains(true)
            }
            7 -> {
                return true
            }
            8 -> {
                return null
            }
            else -> {
                // Q_2.h: a camera2-pipeline constant read, no effect
                return false
            }
        }
    }

    override fun invoke(target: Any) {
        when (mode) {
            4 -> {
                val g1 = target as G_2
                val exoTimeoutException = ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE) // "Player release timed out."
                g1.onPlayerError(
                    ExoPlaybackException.createForUnexpected(exoTimeoutException, 1003)
                )
            }
            6 -> {
                val g2 = target as G_2
                g2.onRenderedFirstFrame()
            }
            else -> {}
        }
    }
}
