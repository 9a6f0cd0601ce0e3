package lanvovan.melravo.complaints

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanvovan.melravo.Host
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.EmergencyActivity
import lanvovan.melravo._superapp.ui.MainAppActivity
import org.robolectric.Shadows.shadowOf
import lanvovan.melravo.legacy.Legacy.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** J25: the feed tab lists the public complaints; a complaint's comment link opens its comments. */
@RunWith(RobolectricTestRunner::class)
class FeedTest {
    @Test
    fun feedShowsTheNewestComplaintAndItsComments() {
        Host.startProviders()
        Host.animationsOff()
        // signed in once the main screen stands: a sign-out left over from an earlier test's screen lands before it
        val main = Robolectric.buildActivity(MainAppActivity::class.java).setup().get()
        val citizen = Citizen(RuntimeEnvironment.getApplication())
        val number = citizen.report("Lampu jalan mati")
        citizen.comment(number, "Budi", "Sudah dua minggu gelap")

        main.binding.navView.selectedItemId = R.id.navigation_feed
        val recycler = waitFor { main.feedFragment.binding }.recycler
        val row = waitFor { recycler.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Lihat semua 1 komentar", row.findViewById<TextView>(R.id.comments).text.toString())

        row.findViewById<View>(R.id.comments).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val comments = sheet.findViewById<RecyclerView>(R.id.rvComments)
        val comment = waitFor { comments.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Sudah dua minggu gelap", comment.findViewById<TextView>(R.id.tvComment).text.toString())
        assertEquals("Budi", comment.findViewById<TextView>(R.id.tvName).text.toString())

        main.feedFragment.binding!!.fab112.performClick()
        assertEquals(EmergencyActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
