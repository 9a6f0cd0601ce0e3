package app.scheduler

import app.executor.TaskExecutor
import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs its tasks one after another on [executor]. */
class SerialScheduler(private val executor: Executor) : TaskExecutor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    fun enqueue(task: Runnable) {
        tasks.add(Runnable {
            try {
                task.run()
            } finally {
                scheduleNext()
            }
        })
        if (active == null) scheduleNext()
    }

    @Synchronized
    private fun scheduleNext() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
