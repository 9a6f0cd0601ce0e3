package logging

import java.util.logging.Level

/** Writes log lines at a level. */
interface LogSink {
    fun logEvent(level: Level?, message: String)
    fun logErrorEvent(level: Level?, message: String?, e: Throwable?)
}
