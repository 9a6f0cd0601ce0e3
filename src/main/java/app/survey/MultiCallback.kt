/*
 * Implements several single-method callback interfaces in one class, and the mode passed to the
 * constructor selects what each entry point does. Modes a method does not handle fall through to
 * its else branch, which does nothing or returns false. The Player constructor fixes mode 5 and
 * stores the player that invoke(listener, flags) passes on with each batch of events. get() runs a
 * one-off bitmap check that only does any work on API 34, and onApplyWindowInsets ignores mode
 * entirely.
 */
package app.survey

import androidx.arch.core.util.Function
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.ListenerSet
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.View
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import lanvovan.melravo._superapp.activities.survei.SurveyActivity
import androidx.media3.common.Player.Events
import androidx.media3.common.Player.Listener
import androidx.media3.common.FlagSet
import com.bumptech.glide.util.GlideSuppliers.GlideSupplier
import androidx.media3.common.Player

class MultiCallback : OnApplyWindowInsetsListener, GlideSupplier<Any>, ListenerSet.IterationFinishedEvent<Any>, ListenerSet.Event<Any>, Function<Any?, Any?> {
    /**
     * Chosen once at construction; each interface method branches on it.
     */
    val mode: Int
    var player: Player? = null

    constructor(mode: Int) {
        this.mode = mode
    }

    constructor(player: Player) {
        this.mode = 5
        this.player = player
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        SurveyActivity.flag
        // Only the top edge gets padding, equal to the status bar inset, and the other three are
        // reset to 0. The insets are returned unconsumed, so child views still receive them.
        view.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
        return insets
    }

    override fun get(): Any {
        val apiLevel = Build.VERSION.SDK_INT
        // Every API level other than 34 reports false without creating a bitmap.
        return if (apiLevel != 34) {
            false
        } else {
            val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
            // copy returns null when the 1x1 bitmap cannot be copied into HARDWARE config, and
            // that null is what marks the workaround as needed.
            val bitmap2 = bitmap.copy(Bitmap.Config.HARDWARE, false)
            bitmap.recycle()

            val needsWorkaround = bitmap2 == null
            val canLog = Log.isLoggable("GainmapWorkaroundCalc", Log.VERBOSE)
            if (canLog) {
                val sb = StringBuilder()
                sb.append("calculateNeedsGainmapDecodeWorkaround=")
                sb.append(needsWorkaround)
                Log.v("GainmapWorkaroundCalc", sb.toString())
            }
            // The copy is recycled only if it exists; the source bitmap was already recycled
            // above.
            bitmap2?.recycle()
            needsWorkaround
        }
    }

    override fun invoke(listener: Any, flags: FlagSet) {
        when (mode) {
            5 -> {
                val playerListener = listener as Listener
                val events = Events(flags)
                // Needs the player from the Player constructor; a MultiCallback built as
                // MultiCallback(5) has a null player, and the !! throws here.
                playerListener.onEvents(player!!, events)
            }
            else -> {}
        }
    }

    override fun apply(input: Any?): Any? {
        when (mode) {
            3 -> {
                return input // handed on as it is
            }
            12 -> {
                // a camera2 pipeline constant: no effect
                return false
            }
            10 -> {
                // The input must be a List; the result is true when any element equals true, and
                // an empty list gives false.
                return (input as List<*>).contains(true)
            }
            7 -> {
                return true
            }
            8 -> {
                return null
            }
            else -> {
                // a camera2 pipeline constant: no effect
                return false
            }
        }
    }

    override fun invoke(target: Any) {
        when (mode) {
            4 -> {
                val listener = target as Listener
                val exoTimeoutException = ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE) // "Player release timed out."
                listener.onPlayerError(
                    ExoPlaybackException.createForUnexpected(exoTimeoutException, 1003)
                )
            }
            6 -> {
                val listener = target as Listener
                listener.onRenderedFirstFrame()
            }
            else -> {}
        }
    }
}
