// Stands for the player's private audio-focus manager, told when playback stops; audio focus is not rebuilt.
package tracking

class Tracker {
    var isStopped = false
        private set

    fun notifyStopped() {
        isStopped = true
    }
}
