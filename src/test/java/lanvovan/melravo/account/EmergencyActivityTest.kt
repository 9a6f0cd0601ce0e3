package lanvovan.melravo.account

import android.content.Intent
import android.widget.TextView
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.EmergencyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmergencyActivityTest {
    private val activity = Robolectric.buildActivity(EmergencyActivity::class.java).setup().get()

    @Test
    fun call112DialsTheNumber() {
        activity.findViewById<android.view.View>(R.id.btnCall112).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:112", dial.dataString)
    }

    @Test
    fun whatsappOpensOnlyOnTheThirdTap() {
        val button = activity.findViewById<android.view.View>(R.id.btnWhatsapp)
        button.performClick()
        button.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("Konfirmasi klik: 2 / 3", activity.findViewById<TextView>(R.id.tvCounter).text.toString())
        button.performClick()
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertEquals("wa.me", chat.data!!.host)
    }
}
