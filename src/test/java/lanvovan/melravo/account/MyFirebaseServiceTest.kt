package lanvovan.melravo.account

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import lanvovan.melravo._superapp.activities.SplashActivity
import lanvovan.melravo._superapp.notification.MyFirebaseService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Firebase's server is not rebuilt: the service is handed the data message as Firebase hands it over. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun receive(vararg data: Pair<String, String>) {
        val bundle = Bundle()
        data.forEach { (k, v) -> bundle.putString(k, v) }
        Robolectric.setupService(MyFirebaseService::class.java).onMessageReceived(RemoteMessage(bundle))
    }

    @Test
    fun messagePostsANotificationThatOpensTheApp() {
        receive("title" to "Banjir", "body" to "Hindari Jl. Sudirman")
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val posted = manager.allNotifications.first { !it.extras.getString("android.title").isNullOrEmpty() }
        assertEquals("Banjir", posted.extras.getString("android.title"))
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        assertTrue(shadowOf(app).broadcastIntents.none { it.action == "event" })
    }

    @Test
    fun eventActionIsAlsoBroadcast() {
        receive("title" to "Acara", "body" to "Car free day", "action" to "event")
        val event = shadowOf(app).broadcastIntents.single { it.action == "event" }
        assertEquals("event", event.getStringExtra("value"))
    }
}
