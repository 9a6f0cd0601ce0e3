package scheduling

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.time.Clock

/** When an upload job may run. */
enum class Constraint { NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING }

/** How long to wait before an upload of one priority, at most how long, and the job's constraints. */
class RetryPolicy(@JvmField val delta: Long, @JvmField val maxAllowedDelay: Long, @JvmField val flags: Set<Constraint>)

/** The upload scheduler's clock and the retry policy of each priority. */
class SchedulerConfig(@JvmField val clock: Clock, @JvmField val values: Map<Priority, RetryPolicy>)
