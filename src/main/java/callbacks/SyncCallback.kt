package callbacks

/** A step run once a surface sync group is ready: kind 3 has nothing more to do. */
class SyncCallback(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> {}
        }
    }
}
