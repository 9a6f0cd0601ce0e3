package actions

import androidx.core.splashscreen.SplashScreen
import lanvovan.melravo._superapp.activities.SplashActivity

class ExitListener(private val target: Any, private val kind: Int) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = when (kind) {
        else -> (target as SplashActivity).ready
    }
}
