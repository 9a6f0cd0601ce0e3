package hooks

/** Loads its state once, and can drop it. */
interface HookHandler {
    fun load()
    fun reset()
}
