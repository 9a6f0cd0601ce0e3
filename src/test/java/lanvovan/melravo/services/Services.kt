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
    fun <T : Activity> open(title: String, screen: Class<T>): T {
        val all = Robolectric.buildActivity(AllServicesActivity::class.java).setup().get()
        waitFor { all.adapter.itemCount > 0 }
        tap(all.binding.recyclerView, title)
        val started = shadowOf(all).nextStartedActivity
        assertEquals(screen.name, started.component!!.className)
        return Robolectric.buildActivity(screen, started).setup().get()
    }

    fun mapsInstalled(uri: String) = shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
        Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage("com.google.android.apps.maps"),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.google.android.apps.maps"; name = "Maps" } })
}
