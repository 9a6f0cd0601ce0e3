package app.survey

import J0.t_2
import J0.y0_2
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.View
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import lanvovan.melravo._superapp.activities.survei.SurveyActivity
import p1.F_2
import p1.G_2
import p1.m_2
import t5.v_2
import w1.z_2
import x.O_2
import x.Q_2

class MultiCallback : t_2, v_2, H3.i_2, D5.h_2, s1.i_2, s1.j, s.a_2 {
    val mode: Int

    constructor(mode: Int) {
        this.mode = mode
    }

    constructor(m: z_2) {
        this.mode = 5
    }

    override fun V(view: View, insets: y0_2): y0_2 {
        SurveyActivity.flag
        view.setPadding(0, insets.a.f(1).b, 0, 0)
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

    override fun a(listener: Any?, flags: m_2) {
        when (mode) {
            5 -> {
                val g = listener as G_2
                val events = F_2(flags)
                g.D(events)
            }
            else -> {}
        }
    }

    override fun apply_2(input: Any?): Any? {
        when (mode) {
            3 -> {
                return x1.e_2(input as s1.t_2)
            }
            12 -> {
                O_2.g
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
                Q_2.h
                return false
            }
        }
    }

    override fun invoke(target: Any?) {
        when (mode) {
            4 -> {
                val g1 = target as G_2
                val exoTimeoutException = ExoTimeoutException("Player release timed out.")
                g1.B(
                    ExoPlaybackException(2, exoTimeoutException, 1003)
                )
            }
            6 -> {
                val g2 = target as G_2
                g2.u()
            }
            else -> {}
        }
    }
}
