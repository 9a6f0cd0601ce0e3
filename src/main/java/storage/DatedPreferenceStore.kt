package storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Firebase's heartbeat storage (com.google.firebase.heartbeatinfo.HeartBeatInfoStorage, package-private there):
 * the date format and count key its clean-up (ActivityCallback's last kind) uses.
 */
class DatedPreferenceStore {
    fun formatDate(millis: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(millis))
    }

    companion object {
        @JvmField
        val COUNT_KEY: Preferences.Key<Long> = longPreferencesKey("fire-count")
    }
}
