package lanvovan.melravo.legacy

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import lanvovan.melravo.R
import lanvovan.melravo.activity.menu_beranda.BaseFragment
import lanvovan.melravo.activity.menu_internal.LayananInternalFragment
import lanvovan.melravo.activity.menu_internal.WebviewLayananInternalActivity
import lanvovan.melravo.activity.menu_internal.aplikasi_pusat.AplikasiPusatActivityDetail
import lanvovan.melravo.activity.menu_internal.info_kedatangan.menu_home_info_kedatangan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InternalServicesTest {
    @Test
    fun theMenuOpensAServiceByItsStatus_andBackReturnsHome() {
        val host = Robolectric.buildActivity(LayananInternalFragment::class.java).setup().get()
        val list = host.findViewById<ListView>(R.id.list_layanan)
        shadowOf(list).performItemClick(2)
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(WebviewLayananInternalActivity::class.java.name, opened.component!!.className)
        assertEquals("3", opened.getStringExtra("status"))
        shadowOf(list).performItemClick(15)
        assertEquals("TEPRA", shadowOf(host).nextStartedActivity.getStringExtra("nama_app"))

        host.onBackPressed()
        assertEquals(BaseFragment::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    private fun page(screen: Class<out android.app.Activity>, key: String, value: String): String {
        val activity = Robolectric.buildActivity(screen, Intent().putExtra(key, value)).setup().get()
        return shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl
    }

    @Test
    fun statusAndNamaAppSelectThePage() {
        assertEquals("https://letters.cityhall.example/", page(WebviewLayananInternalActivity::class.java, "status", "1"))
        assertEquals("http://staff.cityhall.example/e-yantur/login.php", page(WebviewLayananInternalActivity::class.java, "status", "6"))
        assertEquals("http://dashboard.cityhall.example/", page(WebviewLayananInternalActivity::class.java, "status", "15"))
        assertEquals("https://sirup.lkpp.go.id/sirup/ro", page(AplikasiPusatActivityDetail::class.java, "nama_app", "SIRUP"))
        assertEquals("https://elhkpn.kpk.go.id/portal/user/login", page(AplikasiPusatActivityDetail::class.java, "nama_app", "e-lhkpn"))
    }

    @Test
    fun arrivalInfoLoadsItsPage_andShowsTheErrorGroupOnFailure() {
        val screen = Robolectric.buildActivity(menu_home_info_kedatangan::class.java).setup().get()
        val web = screen.findViewById<WebView>(R.id.web_info_kedatangan)
        assertEquals("http://airport-info.example/api/", shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onReceivedError(web, -2, "host lookup", "http://airport-info.example/api/")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.group_web_error).visibility)
        assertEquals(View.GONE, web.visibility)
    }
}
