package lanvovan.melravo.services

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import app.remote.Backend
import lanvovan.melravo.Host
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.AllServicesActivity
import lanvovan.melravo._superapp.activities.cctv.StreamActivity
import lanvovan.melravo._superapp.activities.cctv.StreamAllActivity
import lanvovan.melravo._superapp.activities.sidoja.BloodActivity
import lanvovan.melravo._superapp.activities.survei.SurveyActivity
import lanvovan.melravo._superapp.ui.MainAppActivity
import lanvovan.melravo.complaints.Citizen
import lanvovan.melravo.home.Screen.tap
import lanvovan.melravo.home.Screen.texts
import lanvovan.melravo.home.Screen.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ServicesJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startProcess() {
        Host.startProviders()
        Backend.url
    }

    @Test
    fun surveyRatedWithAReviewLeavesTheList_anExternalOneOpensItsLink() {
        Citizen(app)
        val survey = Services.open("Survei Warga", SurveyActivity::class.java)
        waitFor { survey.internalSection!!.itemCount == 2 && survey.externalSection!!.itemCount == 1 }
        tap(survey.binding.recycleViewContainer, "Kepuasan layanan kependudukan")
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<RatingBar>(R.id.ratingBar).rating = 3f
        sheet.findViewById<EditText>(R.id.ulasan).setText("Antrean terlalu lama")
        sheet.findViewById<View>(R.id.buttonSave).performClick()
        waitFor { survey.internalSection!!.itemCount == 1 }

        tap(survey.binding.recycleViewContainer, "Survei transportasi kota")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonOpen).performClick()
        assertEquals("https://forms.example/transportasi", shadowOf(survey).nextStartedActivity.dataString)
    }

    @Test
    fun cctvListsTheStreams_oneOpensInThePlayerUnderItsTitle_itsMapButtonOpensTheSpot() {
        val list = Services.open("CCTV Kota", StreamAllActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.recycleViewContainer)
        waitFor { (rows.adapter?.itemCount ?: 0) == 2 }
        tap(rows, "Simpang Lima")
        val watch = shadowOf(list).nextStartedActivity
        val stream = Robolectric.buildActivity(StreamActivity::class.java, watch).setup().get()
        assertEquals("Simpang Lima", stream.binding.title.text.toString())
        assertEquals(watch.getStringExtra("STREAM_URL"), stream.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(watch.getStringExtra("STREAM_URL")!!.endsWith("/hls/simpang-lima.m3u8"))

        Services.mapsInstalled("geo:-6.9903,110.4229?q=-6.9903,110.4229")
        val row = (0 until 2).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }.first { texts(it).contains("Simpang Lima") }
        row.findViewById<View>(R.id.buttonMap).performClick()
        assertEquals("geo:-6.9903,110.4229?q=-6.9903,110.4229", shadowOf(list).nextStartedActivity.dataString)
    }

    @Test
    fun theMainScreenRegistersThisDeviceForPushMessages() {
        Host.animationsOff()
        Robolectric.buildActivity(MainAppActivity::class.java).setup()
        val prefs = app.getSharedPreferences(app.getString(R.string.prefDevice), Context.MODE_PRIVATE)
        waitFor { prefs.getInt("id", 0) != 0 }
        val recorded = JSONObject(URL(Backend.url + "/devices").readText()).getJSONArray("data")
        val device = (0 until recorded.length()).map { recorded.getJSONObject(it) }.single { it.getInt("id") == prefs.getInt("id", 0) }
        assertEquals("android", device.getString("platform"))
        assertTrue(device.getString("android_fid").isNotEmpty())
    }

    @Test
    fun bloodStockShowsEachBloodTypeWithTheTimeItWasCounted() {
        val blood = Services.open("Stok Darah PMI", BloodActivity::class.java)
        waitFor { blood.adapter!!.itemCount == 4 }
        assertTrue(blood.binding.textWaktu.text.isNotEmpty())
        assertEquals(View.GONE, blood.mergeBinding.emptyLayout.visibility)
    }
}
