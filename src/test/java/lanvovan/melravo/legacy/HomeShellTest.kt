package lanvovan.melravo.legacy

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.model.AirQualityResponse
import app.remote.Backend
import com.google.gson.Gson
import lanvovan.melravo.Host
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.AllServicesActivity
import lanvovan.melravo.activity.menu_beranda.BaseFragment
import lanvovan.melravo.activity.menu_beranda.beranda.BerandaActivity
import lanvovan.melravo.activity.menu_beranda.beranda.SliderContentActivity
import lanvovan.melravo.activity.menu_beranda.berita.BeritaDetailActivity
import lanvovan.melravo.activity.menu_internal.LayananInternalFragment
import lanvovan.melravo.home.Screen.tap
import lanvovan.melravo.home.Screen.texts
import lanvovan.melravo.legacy.Legacy.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    private fun home(intent: Intent? = null): BaseFragment = Backend.url.let { Robolectric.buildActivity(BaseFragment::class.java, intent).setup().get() }

    @Test
    fun aServiceOpensTheOlderHome_withMenusNewsAirQualityWeatherAndVersion_andTheExitDialogLeaves() {
        Host.startProviders()
        Backend.url
        val services = Robolectric.buildActivity(AllServicesActivity::class.java).setup().get()
        waitFor { services.adapter.itemCount.takeIf { it > 0 } }
        tap(services.binding.recyclerView, "Beranda Kota")
        val home = home(shadowOf(services).nextStartedActivity)
        val menus = home.findViewById<RecyclerView>(R.id.rv_menu_populer)
        assertEquals(4, waitFor { menus.adapter?.takeIf { it.itemCount > 0 } }.itemCount)
        val news = home.findViewById<RecyclerView>(R.id.rv_berita_koja)
        assertEquals(1, waitFor { news.adapter?.takeIf { it.itemCount > 0 } }.itemCount)
        assertEquals("BAIK", waitFor { home.findViewById<TextView>(R.id.txt_status).text.toString().ifEmpty { null } })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("https://app.cityhall.example/AndroFile/cuaca.html", shadowOf(home.findViewById<WebView>(R.id.webview_cuaca)).lastLoadedUrl)
        assertEquals(home.packageManager.getPackageInfo(home.packageName, 0).versionName.orEmpty(),
            home.findViewById<TextView>(R.id.txt_version_name).text.toString())
        tap(menus, "Layanan Internal")
        assertEquals(LayananInternalFragment::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        home.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!dialog.isShowing && !home.isFinishing)
        home.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.isFinishing)
    }

    @Test
    fun aNewsItemOpensItsArticle_titledByWhereItCameFrom_andItsPhotoOpensFullScreen() {
        val home = home()
        val news = home.findViewById<RecyclerView>(R.id.rv_berita_koja)
        waitFor { news.adapter?.takeIf { it.itemCount > 0 } }
        tap(news, "Pasar malam dibuka")
        val opened = shadowOf(home).nextStartedActivity
        val article = Robolectric.buildActivity(BeritaDetailActivity::class.java, opened).setup().get()
        assertTrue(texts(article.window.decorView).containsAll(listOf("Pasar malam dibuka", "Tanggal : 10-12-2026 WIB", "Deskripsi berita")))
        assertEquals(View.GONE, article.findViewById<View>(R.id.img_play).visibility)
        assertTrue(shadowOf(article.findViewById<WebView>(R.id.webview_berita)).lastLoadDataWithBaseURL.data.endsWith("<p>Pasar malam dibuka di alun-alun.</p>"))
        article.findViewById<View>(R.id.img_berita).performClick()
        val photo = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(photo.isShowing)
        photo.contentView.findViewById<View>(R.id.ib_close).performClick()
        assertFalse(photo.isShowing)

        val cityNews = Robolectric.buildActivity(BeritaDetailActivity::class.java, Intent(opened).putExtra("activity", "beritakota")
            .putExtra("link_video", "https://video.example/1")).setup().get()
        assertTrue(texts(cityNews.window.decorView).contains("Berita Kota"))
        assertEquals(View.VISIBLE, cityNews.findViewById<View>(R.id.img_play).visibility)
    }

    @Test
    fun aShortcutButtonOpensItsContent() {
        val home = home()
        val opened = waitFor { home.findViewById<View>(R.id.btn_3).performClick(); shadowOf(home).nextStartedActivity }
        val slider = Robolectric.buildActivity(SliderContentActivity::class.java, opened).setup().get()
        assertTrue(shadowOf(slider.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data.endsWith("<p>Wisata kota</p>"))
    }

    @Test
    fun pullingTheHomeDownReloadsTheAirQuality() {
        val home = home()
        val status = home.findViewById<TextView>(R.id.txt_status)
        waitFor { status.text.toString().ifEmpty { null } }
        Legacy.set("ispu", """{"value": [{"ispu": 150, "description": "Udara", "updated_at": "2026-12-11 08:00:00"}]}""")
        try {
            val swipe = home.findViewById<SwipeRefreshLayout>(R.id.swlayout)
            Legacy.pull(swipe)
            waitFor { status.text.toString().takeIf { it == "TIDAK SEHAT" } }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertFalse(swipe.isRefreshing)
        } finally {
            Legacy.set("ispu", "{}")
        }
    }

    @Test
    fun aNewsLoadFailureShowsTheErrorGroup() {
        Legacy.set("news", """{"value": null}""")
        try {
            val home = home()
            waitFor { home.findViewById<View>(R.id.group_error_berita).takeIf { it.visibility == View.VISIBLE } }
            assertEquals("Gagal Menampilkan data Berita", ShadowToast.getTextOfLatestToast())
        } finally {
            Legacy.set("news", "{}")
        }
    }

    @Test
    fun eachAirQualityCategoryHasItsColour() {
        val fragment = home().supportFragmentManager.findFragmentById(R.id.fl_container) as BerandaActivity
        val colours = mapOf("BAIK" to R.drawable.color_cuaca_baik, "SEDANG" to R.drawable.color_cuaca_sedang,
            "TIDAK SEHAT" to R.drawable.color_cuaca_tidak_sehat, "SANGAT TIDAK SEHAT" to R.drawable.color_cuaca_sangat_tidak_sehat,
            "BERBAHAYA" to R.drawable.color_cuaca_berbahaya)
        for ((label, colour) in colours) {
            val json = """{"data":[{"ispu":7,"category":{"label":"$label"},"description":"<b>x</b>","updated_at":"2026-12-10 08:00:00"}]}"""
            fragment.showAirQuality(Gson().fromJson(json, AirQualityResponse::class.java))
            val status = fragment.txtStatus
            assertEquals(label, status.text.toString())
            assertEquals(colour, shadowOf(status.background).createdFromResId)
        }
        assertEquals("x ISPU : 7", fragment.txtDescription.text.toString())
        assertEquals("Update: 2026-12-10", fragment.txtDate.text.toString())
    }
}
