/*
 * Routes each launch: it shows the system splash screen, posts a delayed task, then reads the
 * "intro" flag from the session preferences and opens either the intro screen or the main screen
 * in a fresh task before finishing. An exception during the read or launch is only logged.
 */
package lanvovan.melravo._superapp.activities

import actions.ExitListener
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import lanvovan.melravo._superapp.ui.MainAppActivity
import session.SessionManager
import tasks.RunnableTask

class SplashActivity : AppCompatActivity() {

    lateinit var sharedManager: SessionManager
    var ready = true
    /**
     * Delay in milliseconds for the task posted in onCreate; the routing below runs at once and
     * does not wait for it.
     */
    val splashDelayMs = 200L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned first because the routing check reads its preferences, and reading this
        // lateinit property before assignment throws.
        sharedManager = SessionManager(this)

        val splashScreen = installSplashScreen()
        with(splashScreen) {
            // The splash stays drawn while this condition returns true.
            setKeepOnScreenCondition(ExitListener(this@SplashActivity, 21))
        }

        Handler(Looper.getMainLooper()).postDelayed(
            RunnableTask(this, 10),
            splashDelayMs
        )

        try {
            // A missing "intro" key counts as false, so a first launch goes to the intro screen.
            if (!sharedManager.preferences.getBoolean("intro", false)) {

                val intent = Intent(this, IntroActivity::class.java)

                intent.run {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // CLEAR_TASK with NEW_TASK clears every existing activity in the task, so Back
                    // from the next screen cannot return here.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(this)
                }
                finish()
            } else {

                val intent = Intent(this, MainAppActivity::class.java)

                intent.run {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(this)
                }
                finish()
            }
        } catch (e: Exception) {
            // If an exception is thrown before startActivity, nothing navigates and this activity
            // stays open.
            Log.e("ERROR_INIT", e.message.toString())
        }
    }
}
