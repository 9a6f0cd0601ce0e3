package entries

import processing.OutputTarget

/** Handles one map entry for an output target. */
fun interface EntryHandler {
    fun handleEntry(target: OutputTarget, entry: Map.Entry<*, *>)
}
