package lanvovan.melravo.services

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import lanvovan.melravo._superapp.activities.AllServicesActivity
import lanvovan.melravo.home.Screen.tap
import lanvovan.melravo.home.Screen.waitFor
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opening a city service the way a user does, from the all-services list; Google Maps on the phone. */
object Services {
    fun <T : Activity> open(title: String, screen: Class<T>): T = Robolectric.buildActivity(screen, intentOf(title, screen)).setup().get()

    /** What tapping the service titled [title] starts. */
    fun intentOf(title: String, screen: Class<*>): Intent {
        val all = Robolectric.buildActivity(AllServicesActivity::class.java).setup().get()
        waitFor { all.adapter.itemCount > 0 }
        tap(all.binding.recyclerView, title)
        return shadowOf(all).nextStartedActivity.also { assertEquals(screen.name, it.component!!.className) }
    }

    fun mapsInstalled(uri: String) = shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
        Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage("com.google.android.apps.maps"),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.google.android.apps.maps"; name = "Maps" } })
}
