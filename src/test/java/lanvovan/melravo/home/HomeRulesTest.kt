package lanvovan.melravo.home

import android.view.View
import app.remote.Backend
import lanvovan.melravo.Host
import lanvovan.melravo._superapp.activities.pengaduan.ReportHomeActivity
import lanvovan.melravo._superapp.ui.MainAppActivity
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
import org.robolectric.shadows.ShadowToast

/** The rules a home service's tap follows, and a section's error path. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    @Before
    fun startProcess() {
        Host.startProviders()
        Host.animationsOff()
        Backend.url
    }

    @Test
    fun aServiceOpensByItsRules_comingSoonSheet_signedInItsActivity_elseStorePageWebsiteThenPhone() {
        Citizen(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainAppActivity::class.java).setup().get()
        val popular = main.homeFragment.mergeBindingHomePopular.recyclerView
        waitFor { (popular.adapter?.itemCount ?: 0) == 7 }

        tap(popular, "Survei Kepuasan")
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Segera Hadir"))
        tap(popular, "Aduan Warga")
        assertEquals(ReportHomeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tap(popular, "Aplikasi Kesehatan Kota")
        assertEquals("market://details?id=city.health", shadowOf(main).nextStartedActivity.dataString)
        tap(popular, "Layanan Kesehatan")
        assertEquals("https://health.example/", shadowOf(main).nextStartedActivity.dataString)
        tap(popular, "Call Center")
        assertEquals("tel:112", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun anUnreachableServerHidesTheSectionAndSaysWhy() {
        Backend.offline {
            val home = Robolectric.buildActivity(MainAppActivity::class.java).setup().get().homeFragment
            waitFor { ShadowToast.showedToast("Failed to connect to the server for popular") }
            assertEquals(View.GONE, home.mergeBindingHomePopular.recyclerView.visibility)
            assertEquals(View.GONE, home.mergeBindingHomePopular.progressBar.visibility)
        }
    }
}
