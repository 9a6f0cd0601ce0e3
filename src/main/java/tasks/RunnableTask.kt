package tasks

import lanvovan.melravo._superapp.activities.SplashActivity

class RunnableTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> (target as SplashActivity).ready = false
        }
    }
}
