package app.player

/** A player host and its controller. */
class PlayerHost(@JvmField val controller: Controller) {
    fun interface Controller {
        fun update()
    }
}

/** A player queue's count of pending items. */
class PlayerQueue {
    @JvmField var pendingCount = 0
}
