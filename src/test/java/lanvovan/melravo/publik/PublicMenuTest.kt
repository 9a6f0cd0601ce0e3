package lanvovan.melravo.publik

import android.content.Intent
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.remote.Backend
import lanvovan.melravo.R
import lanvovan.melravo.activity.menu_beranda.BaseFragment
import lanvovan.melravo.activity.menu_publik.Frag_layanan_publik_sub
import lanvovan.melravo.activity.menu_publik.Menu_layanan_publik
import lanvovan.melravo.activity.menu_publik.Menu_publik_webview
import lanvovan.melravo.activity.menu_publik.cctv.Menu_CCTV_list
import lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_BeritaKota
import lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_PPDB_sub
import lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_info_tagihan_sub1
import lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_sosmed.Menu_sosmed
import lanvovan.melravo.activity.menu_publik.silimbat.Menu_utama_batik
import lanvovan.melravo.home.Screen
import lanvovan.melravo.publik.Publik.screen
import lanvovan.melravo.publik.Publik.tap
import melravo.layanan.publik.InformasiFragment
import melravo.layanan.publik.KesehatanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PublicMenuTest {
    private fun menu() = Robolectric.buildActivity(Menu_layanan_publik::class.java).setup().get()
    private fun Menu_layanan_publik.shown() = supportFragmentManager.findFragmentById(R.id.frame)
    private fun page(intent: Intent, screen: Class<out Menu_publik_webview>) =
        shadowOf(Robolectric.buildActivity(screen, intent).setup().get().findViewById<WebView>(R.id.webView)).lastLoadedUrl

    @Test
    fun theOlderHomeReachesThePublicMenu_whoseEntriesOpenTheirScreens() {
        Backend.url
        val home = Robolectric.buildActivity(BaseFragment::class.java).setup().get()
        val menus = home.findViewById<RecyclerView>(R.id.rv_menu_populer)
        Screen.waitFor { (menus.adapter?.itemCount ?: 0) > 0 }
        Screen.tap(menus, "Layanan Publik")
        assertEquals(Menu_layanan_publik::class.java.name, shadowOf(home).nextStartedActivity.screen)

        val menu = menu()
        assertEquals(Menu_CCTV_list::class.java.name, menu.tap(R.id.btn_publik_2)!!.screen)
        assertEquals(Menu_utama_batik::class.java.name, menu.tap(R.id.btn_publik_13)!!.screen)
        assertEquals("https://agenda.cityhall.example/", page(menu.tap(R.id.btn_publik_9)!!, Menu_publik_webview::class.java))
        // another app opens, or its store page when it is not installed
        assertEquals("https://play.google.com/store/apps/details?id=goid.kotajambi.sikesal", menu.tap(R.id.btn_publik_0)!!.dataString)
        assertEquals(BaseFragment::class.java.name, menu.tap(R.id.btn_publik_16)!!.screen)
        assertTrue(menu.isFinishing)
    }

    @Test
    fun theSubMenusOpenTheirScreens_dial_andGoBackToTheMenu() {
        val menu = menu()
        menu.tap(R.id.btn_publik_5)
        assertTrue(menu.shown() is InformasiFragment)
        assertEquals(Menu_BeritaKota::class.java.name, menu.tap(R.id.btn1)!!.screen)
        assertEquals(Menu_sosmed::class.java.name, menu.tap(R.id.imageButton4)!!.screen)
        assertEquals("https://covid19.cityhall.example/", page(menu.tap(R.id.btn3)!!, Menu_publik_webview::class.java))
        menu.tap(R.id.imageButton6)
        assertTrue(menu.shown() is Frag_layanan_publik_sub)

        menu.tap(R.id.btn_publik_7)
        assertTrue(menu.shown() is KesehatanFragment)
        val dial = menu.tap(R.id.btn1)!!
        assertEquals(Intent.ACTION_DIAL to "tel: 119", dial.action to dial.dataString)
        menu.tap(R.id.imageButton7)

        menu.tap(R.id.btn_publik_6)
        assertEquals(Menu_PPDB_sub::class.java.name, menu.tap(R.id.btn1)!!.screen)
        assertEquals("https://play.google.com/store/apps/details?id=mam.reader.ijambikota", menu.tap(R.id.btn7)!!.dataString)
        menu.tap(R.id.imageButton7)

        menu.tap(R.id.btn_publik_3)
        assertEquals("https://tagihan.cityhall.example/?jenis=3", page(menu.tap(R.id.btn3)!!, Menu_info_tagihan_sub1::class.java))
        menu.tap(R.id.imageButton7)
        assertTrue(menu.shown() is Frag_layanan_publik_sub)
    }
}
