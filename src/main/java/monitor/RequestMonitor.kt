package monitor

/** Keeps the requests still running; a request leaves the list once its listener is done. */
class RequestMonitor {
    @JvmField val pending: MutableList<Any?> = ArrayList()
}

/** Told when a monitored request is done. */
interface RequestListener
