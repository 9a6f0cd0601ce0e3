package defaults

import imaging.ImageListener

/** The image listeners registered with each source. */
object ListenerDefaults {
    private val listeners = HashMap<Any, MutableList<ImageListener>>()

    @JvmStatic
    fun register(source: Any, listener: ImageListener?) {
        if (listener == null) return
        synchronized(listeners) { listeners.getOrPut(source) { ArrayList() }.add(listener) }
    }
}
