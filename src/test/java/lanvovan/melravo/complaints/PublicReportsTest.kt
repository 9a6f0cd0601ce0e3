package lanvovan.melravo.complaints

import android.widget.TextView
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.EmergencyActivity
import lanvovan.melravo._superapp.activities.pengaduan.AlbeVanActivity
import lanvovan.melravo.legacy.Legacy.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J24: the public reports, newest first with their reporter; 112 opens the emergency screen. */
@RunWith(RobolectricTestRunner::class)
class PublicReportsTest {
    @Test
    fun listsTheNewestReportAnd112OpensEmergency() {
        Citizen(RuntimeEnvironment.getApplication()).report("Banjir di gang tiga")

        val activity = Robolectric.buildActivity(AlbeVanActivity::class.java).setup().get()
        val row = waitFor { activity.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Warga", row.findViewById<TextView>(R.id.reporterText).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.detailText).text.contains("Banjir di gang tiga"))

        activity.binding.fab112.performClick()
        assertEquals(EmergencyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
