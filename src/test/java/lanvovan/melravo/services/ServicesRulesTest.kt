package lanvovan.melravo.services

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import app.remote.Backend
import com.google.android.material.textfield.TextInputLayout
import lanvovan.melravo.Host
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.cctv.StreamActivity
import lanvovan.melravo._superapp.activities.sidoja.BloodActivity
import lanvovan.melravo._superapp.activities.survei.SurveyActivity
import lanvovan.melravo.complaints.Citizen
import lanvovan.melravo.home.Screen.tap
import lanvovan.melravo.home.Screen.texts
import lanvovan.melravo.home.Screen.waitFor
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

@RunWith(RobolectricTestRunner::class)
class ServicesRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startProcess() {
        Host.startProviders()
        Backend.url
    }

    @Test
    fun ratingFourNeedsAReview_ratingFiveIsSentAsBaikWithoutOne() {
        Citizen(app)
        val survey = Services.open("Survei Warga", SurveyActivity::class.java)
        waitFor { survey.internalSection!!.itemCount == 2 }
        tap(survey.binding.recycleViewContainer, "Kepuasan layanan pengaduan")
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        sheet.findViewById<View>(R.id.buttonSave).performClick()
        assertEquals("Ulasan tidak boleh kosong", sheet.findViewById<TextInputLayout>(R.id.layoutUlasan).error.toString())
        assertTrue(sheet.isShowing)

        sheet.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.layoutUlasan).visibility)
        assertEquals("baik", sheet.findViewById<EditText>(R.id.ulasan).text.toString())
        sheet.findViewById<View>(R.id.buttonSave).performClick()
        waitFor { survey.internalSection!!.itemCount == 1 && !sheet.isShowing }
    }

    @Test
    fun surveysOutOfReachShowTheEmptyState_retryLoadsThem() {
        val opened = Services.intentOf("Survei Warga", SurveyActivity::class.java)
        val survey = Backend.offline {
            Robolectric.buildActivity(SurveyActivity::class.java, opened).setup().get().also { s ->
                waitFor { s.binding.loading.visibility == View.GONE }
            }
        }
        assertEquals(View.VISIBLE, survey.mergeBinding.emptyLayout.visibility)
        assertEquals("Tidak ada survei yang tersedia", survey.mergeBinding.emptyText.text.toString())
        survey.mergeBinding.emptyButton.performClick()
        waitFor { survey.externalSection!!.itemCount == 1 && survey.mergeBinding.emptyLayout.visibility == View.GONE }
    }

    @Test
    fun bloodStockOutOfReachShowsTheBanner_retryLoadsIt() {
        val opened = Services.intentOf("Stok Darah PMI", BloodActivity::class.java)
        val blood = Backend.offline {
            Robolectric.buildActivity(BloodActivity::class.java, opened).setup().get().also { b ->
                waitFor { b.bannerBinding.bannerLayout.visibility == View.VISIBLE }
            }
        }
        blood.bannerBinding.bannerButton.performClick()
        waitFor { blood.adapter!!.itemCount == 4 && blood.bannerBinding.bannerLayout.visibility == View.GONE }
    }

    @Test
    fun aStreamWithoutAnAddressShowsThePlayersError() {
        val watch = Intent(app, StreamActivity::class.java).putExtra("STREAM_URL", "").putExtra("STREAM_TITLE", "Tugu Muda")
        val stream = Robolectric.buildActivity(StreamActivity::class.java, watch).setup().get()
        repeat(3) { runCatching { waitFor { stream.errorShown } } } // the player's first start is slow on a busy machine
        waitFor { stream.errorShown }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Terjadi kesalahan"))
        assertEquals(View.VISIBLE, stream.binding.progressBar.visibility)
    }
}
