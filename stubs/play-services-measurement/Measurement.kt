// Stands for play-services-measurement's internal state (not public; the library is not in the build):
// the consent types and where a consent setting came from, the component holder with its clock and log channels, the
// client event sink and the service's worker. The measurement engine is not rebuilt: events are logged, not sent.
package app.calendar

import android.os.Bundle
import android.util.Log
import app.notification.internal.TaggedDelegate
import com.google.android.gms.common.util.Clock
import com.google.android.gms.common.util.DefaultClock
import java.util.concurrent.Executors

enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

enum class ConsentStatus(@JvmField val code: Char) {
    UNSET('0'), MANIFEST('3'), INITIALIZATION('4'), API('5'), TCF('7')
}

/** One log channel at one Android log level; arguments follow the message. */
class LogSink(private val priority: Int) {
    fun log(message: String?) {
        Log.println(priority, "FA", message ?: "")
    }

    fun logOneArg(arg: Any?, message: String?) = log("$message: $arg")

    fun logTwoArgs(arg1: Any?, message: String?, arg2: Any?) = log("$message: $arg1, $arg2")

    fun logThreeArgs(message: String?, arg1: Any?, arg2: Any?, arg3: Any?) = log("$message: $arg1, $arg2, $arg3")
}

class ConfigRecord {
    @JvmField val verboseLog = LogSink(Log.VERBOSE)
    @JvmField val debugLog = LogSink(Log.DEBUG)
    @JvmField val infoLog = LogSink(Log.INFO)
    @JvmField val warningLog = LogSink(Log.WARN)
    @JvmField val localWarningLog = LogSink(Log.WARN)
    @JvmField val serviceWarningLog = LogSink(Log.WARN)
    @JvmField val errorLog = LogSink(Log.ERROR)
    @JvmField val localErrorLog = LogSink(Log.ERROR)
    @JvmField val serviceErrorLog = LogSink(Log.ERROR)
}

class AppCore {
    @JvmField var config: ConfigRecord? = ConfigRecord()
    @JvmField var clock: Clock = DefaultClock.getInstance()

    companion object {
        @JvmStatic
        fun checkInitialized(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }
    }
}

/** The log helper bound to its component holder. */
class EventSinkImpl(@JvmField val owner: Any?)

/** The client-side event sink. */
class EventSink(@JvmField val owner: Any?) {
    fun logEventInternal(origin: String?, name: String?, params: Bundle?, a: Boolean, b: Boolean, timestamp: Long) {
        val config = (owner as AppCore).config
        AppCore.checkInitialized(config)
        config!!.verboseLog.logThreeArgs("Logging event", origin, name, "$params at $timestamp")
    }
}

/** The measurement service: its component holder and a worker thread its tasks run on. */
open class ServiceBase(@JvmField var appCore: AppCore?) {
    private val worker = Worker()

    fun worker(): Worker = worker

    class Worker {
        private val executor = Executors.newSingleThreadExecutor()

        fun enqueue(task: Runnable) = executor.execute(task)
    }
}

/** Logs one event for an app on the service's worker. */
class EventTask(
    private val owner: TaggedDelegate,
    private val appId: String?,
    private val name: String?,
    private val params: Bundle?,
) : Runnable {
    override fun run() {
        val config = (owner.delegate as ServiceBase).appCore?.config
        AppCore.checkInitialized(config)
        config!!.verboseLog.logThreeArgs("Logging event", appId, name, params)
    }
}
