// Stands in for appcompat's package-private AppCompatDelegate.SerialExecutor (androidx.appcompat:appcompat):
// runs its tasks one after another on the executor it wraps.
package androidx.appcompat.app

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(private val executor: Executor) : Executor {
    private val lock = Any()
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.add(Runnable {
                try {
                    command.run()
                } finally {
                    scheduleNext()
                }
            })
            if (active == null) scheduleNext()
        }
    }

    fun scheduleNext() {
        synchronized(lock) {
            active = tasks.poll()
            active?.let { executor.execute(it) }
        }
    }
}
