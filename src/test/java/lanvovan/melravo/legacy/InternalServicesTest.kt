package lanvovan.melravo.legacy

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.remote.Backend
import lanvovan.melravo.Host
import lanvovan.melravo.R
import lanvovan.melravo.activity.menu_beranda.BaseFragment
import lanvovan.melravo.activity.menu_internal.LayananInternalFragment
import lanvovan.melravo.activity.menu_internal.WebviewLayananInternalActivity
import lanvovan.melravo.activity.menu_internal.aplikasi_pusat.AplikasiPusatActivityDetail
import lanvovan.melravo.activity.menu_internal.cctv_internal.CCTVInternalListActivity
import lanvovan.melravo.activity.menu_internal.info_kedatangan.menu_call_center_info_kedatangan
import lanvovan.melravo.activity.menu_internal.info_kedatangan.menu_home_info_kedatangan
import lanvovan.melravo.home.Screen.texts
import lanvovan.melravo.legacy.Legacy.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InternalServicesTest {
    private fun menu() = Robolectric.buildActivity(LayananInternalFragment::class.java).setup().get()

    /** Opens the menu's entry at [position] as a user taps it; the screen it starts. */
    private fun open(host: LayananInternalFragment, position: Int): Intent {
        shadowOf(host.findViewById<ListView>(R.id.list_layanan)).performItemClick(position)
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun theMenuOpensAServiceByItsStatus_andBackReturnsHome() {
        val host = menu()
        val opened = open(host, 2)
        assertEquals(WebviewLayananInternalActivity::class.java.name, opened.component!!.className)
        assertEquals("3", opened.getStringExtra("status"))
        assertEquals("TEPRA", open(host, 15).getStringExtra("nama_app"))
        val callCentre = open(host, 28)
        assertEquals(menu_call_center_info_kedatangan::class.java.name, callCentre.component!!.className)
        assertTrue(texts(Robolectric.buildActivity(menu_call_center_info_kedatangan::class.java, callCentre).setup().get()
            .window.decorView).contains("Call Center"))

        host.onBackPressed()
        assertEquals(BaseFragment::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    /** The page a screen's WebView is given; its loading bar goes once the page is loaded. */
    private fun page(screen: Class<out android.app.Activity>, key: String, value: String): String {
        val activity = Robolectric.buildActivity(screen, Intent().putExtra(key, value)).setup().get()
        val web = activity.findViewById<WebView>(R.id.webView)
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading).visibility)
        return shadowOf(web).lastLoadedUrl
    }

    @Test
    fun statusAndNamaAppSelectThePage() {
        assertEquals("https://letters.cityhall.example/", page(WebviewLayananInternalActivity::class.java, "status", "1"))
        assertEquals("https://staff.cityhall.example/e-yantur/login.php", page(WebviewLayananInternalActivity::class.java, "status", "6"))
        assertEquals("http://dashboard.cityhall.example/", page(WebviewLayananInternalActivity::class.java, "status", "15"))
        // a fixed IP address the code names is a setting: here the stand-in
        assertEquals("${Backend.url}/esilola/auth/login", page(WebviewLayananInternalActivity::class.java, "status", "13"))
        assertEquals("https://sirup.lkpp.go.id/sirup/ro", page(AplikasiPusatActivityDetail::class.java, "nama_app", "SIRUP"))
        assertEquals("https://elhkpn.kpk.go.id/portal/user/login", page(AplikasiPusatActivityDetail::class.java, "nama_app", "e-lhkpn"))
        assertEquals("https://siha.depkes.go.id/login_index.php", page(AplikasiPusatActivityDetail::class.java, "nama_app", "SIHA"))
    }

    @Test
    fun arrivalInfoLoadsItsPage_pullingDownReloadsIt_andAFailureShowsTheErrorGroupUntilAPullReloadsThePage() {
        val screen = Robolectric.buildActivity(menu_home_info_kedatangan::class.java, open(menu(), 27)).setup().get()
        val web = screen.findViewById<WebView>(R.id.web_info_kedatangan)
        assertEquals("http://airport-info.example/api/", shadowOf(web).lastLoadedUrl)
        val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.swipe_kedatangan)
        Legacy.pull(swipe)
        assertEquals(1, shadowOf(web).reloadInvocations)
        assertEquals("Memperbarui Data ...", ShadowToast.getTextOfLatestToast())
        assertFalse(swipe.isRefreshing)
        shadowOf(web).webViewClient.onReceivedError(web, -2, "host lookup", "http://airport-info.example/api/")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.group_web_error).visibility)
        assertEquals(View.GONE, web.visibility)
        Legacy.pull(swipe)
        assertEquals(2, shadowOf(web).reloadInvocations)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.group_web_error).visibility)
        assertEquals(View.VISIBLE, web.visibility)
    }

    @Test
    fun internalCctvAsksALogin_backLeaves_aWrongOrEmptyOneIsRefused_aRightOneShowsTheCamerasRemembered() {
        Host.startProviders()
        Backend.url
        val intent = open(menu(), 26)
        val left = Robolectric.buildActivity(CCTVInternalListActivity::class.java, intent).setup().get()
        left.authDialog.findViewById<View>(R.id.btn_kembali).performClick()
        assertTrue(left.isFinishing)

        val screen = Robolectric.buildActivity(CCTVInternalListActivity::class.java, intent).setup()
        fun login(user: String, password: String) = screen.get().authDialog.run {
            findViewById<EditText>(R.id.edt_username).setText(user)
            findViewById<EditText>(R.id.edt_password).setText(password)
            findViewById<View>(R.id.btn_cctv_internal).performClick()
        }
        for ((user, password) in listOf("operator" to "salah", "" to "")) {
            ShadowToast.reset()
            login(user, password)
            waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Username atau password salah" } }
        }
        login("operator", "cctv2026")
        val grid = waitFor { screen.get().findViewById<GridView>(R.id.gridView).takeIf { it.adapter != null } }
        assertEquals(listOf("Balai Kota"), texts(grid.adapter.getView(0, null, grid)).filter { it.isNotEmpty() })
        grid.performItemClick(null, 0, 0)
        assertEquals("https://stream.example/balaikota.m3u8", shadowOf(screen.get()).nextStartedActivity.getStringExtra("url_cctv_hls"))

        assertFalse(Robolectric.buildActivity(CCTVInternalListActivity::class.java, intent).setup().get().authDialog.isShowing)
    }
}
