package tasks

import lanvovan.melravo._superapp.activities.SplashActivity

class RunnableTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            18 -> (target as lanvovan.melravo._superapp.activities.pengaduan.ReportAddActivity).binding.scrollView.smoothScrollTo(0, 0)
            else -> (target as SplashActivity).ready = false
        }
    }
}
