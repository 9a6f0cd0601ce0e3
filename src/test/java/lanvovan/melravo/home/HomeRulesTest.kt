package lanvovan.melravo.home

import android.view.View
import android.widget.TextView
import app.remote.Backend
import lanvovan.melravo.Host
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.pengaduan.ReportHomeActivity
import lanvovan.melravo._superapp.ui.MainAppActivity
import lanvovan.melravo.complaints.Citizen
import lanvovan.melravo.home.Screen.tap
import lanvovan.melravo.home.Screen.waitFor
import org.junit.Assert.assertEquals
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
    fun aServiceOpensByItsRules_comingSoonSheet_signedInItsActivity_oneWithoutItsScreenSaysSo_elseStorePageWebsiteThenPhone() {
        Citizen(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainAppActivity::class.java).setup().get()
        val popular = main.homeFragment.mergeBindingHomePopular.recyclerView
        waitFor { (popular.adapter?.itemCount ?: 0) == 8 }

        tap(popular, "Survei Kepuasan")
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Segera Hadir", sheet.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals("Fitur ini sedang kami siapkan dan akan segera tersedia.", sheet.findViewById<TextView>(R.id.messageView).text.toString())
        tap(popular, "Aduan Warga")
        assertEquals(ReportHomeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tap(popular, "Pajak Daerah")
        assertEquals("Activity tidak ditemukan", ShadowToast.getTextOfLatestToast())
        tap(popular, "Aplikasi Kesehatan Kota")
        assertEquals("market://details?id=city.health", shadowOf(main).nextStartedActivity.dataString)
        tap(popular, "Layanan Kesehatan")
        assertEquals("https://health.example/", shadowOf(main).nextStartedActivity.dataString)
        tap(popular, "Call Center")
        assertEquals("tel:112", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun anUnreachableServerHidesTheSectionAndSaysWhy_aRefreshOnceItIsBackShowsIt() {
        val home = Backend.offline {
            val home = Robolectric.buildActivity(MainAppActivity::class.java).setup().get().homeFragment
            waitFor { ShadowToast.showedToast("Failed to connect to the server for popular") }
            assertEquals(View.GONE, home.mergeBindingHomePopular.recyclerView.visibility)
            assertEquals(View.GONE, home.mergeBindingHomePopular.progressBar.visibility)
            home
        }
        home.onRefresh()
        waitFor { home.popularAdapter!!.itemCount == 8 }
        assertEquals(View.VISIBLE, home.mergeBindingHomePopular.recyclerView.visibility)
    }
}
