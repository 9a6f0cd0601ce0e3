package app.calendar

import android.os.SystemClock
import com.google.android.datatransport.runtime.time.Clock

/** A transport clock: kind 28 reads the wall time, else the uptime. */
class ClockProvider(private val kind: Int) : Clock {
    override fun getTime(): Long = when (kind) {
        28 -> System.currentTimeMillis()
        else -> SystemClock.elapsedRealtime()
    }
}
