package app.activity

import android.app.Activity
import java.lang.Runnable

// Posted after the main screen was started anew (logout, 401, account deleted): closes what was left of the old task.
class ActivityRestartRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> if (target is Activity) target.finishAffinity()
        }
    }
}
