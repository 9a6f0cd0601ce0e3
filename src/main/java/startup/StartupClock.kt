package startup

import android.os.Process

/** The process start time, read once. */
object StartupClock {
    @JvmField val lock = Any()
    @JvmField val stateLock = Any()
    @JvmField @Volatile var loaded = false
    @JvmField @Volatile var startTime = 0L

    /** When the process started, on the elapsed-realtime clock. */
    @JvmStatic
    fun readTime(): Long = Process.getStartElapsedRealtime()
}
