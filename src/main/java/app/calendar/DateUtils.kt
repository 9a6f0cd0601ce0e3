package app.calendar

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** The current time in [pattern]. */
    fun now(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
}
