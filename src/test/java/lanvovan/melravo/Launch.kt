package lanvovan.melravo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The phone's part of a start: launches the manifest's launcher activity, follows the activities it starts,
 * taps the views named in -Dtap (ids, comma-separated) one after another, then prints the resumed activity
 * with its visible texts. Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders()
        Host.animationsOff()
        var activity = follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        for (name in System.getProperty("tap", "").split(',').filter { it.isNotBlank() }) {
            println("tap $name")
            activity.findViewById<View>(app.resources.getIdentifier(name, "id", app.packageName)).performClick()
            activity = next(activity)
        }
        println("resumed: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun follow(intent: Intent): Activity {
        println("start ${intent.component!!.className}")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return next(Robolectric.buildActivity(type, intent).setup().get())
    }

    private fun next(current: Activity): Activity {
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(current).nextStartedActivity ?: return current
        return follow(started)
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
