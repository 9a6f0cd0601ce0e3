package lanvovan.melravo.publik

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.remote.Backend
import lanvovan.melravo.R
import lanvovan.melravo.activity.menu_publik.bps_statistik.StatistikDetailActivity
import lanvovan.melravo.home.Screen
import lanvovan.melravo.publik.Publik.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    private fun publication(id: String) = Robolectric.buildActivity(StatistikDetailActivity::class.java,
        Intent().putExtra("pub_id", id)).setup().get()

    private fun StatistikDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aPublicationShowsItsDetailsAndPlainAbstract_sharesItsPage_andDownloads() {
        Backend.url
        lanvovan.melravo.Host.permissionsFresh()
        val screen = publication("101")
        Screen.waitFor { screen.text(R.id.tv_pub_title) == "Kota Jambi Dalam Angka 2026" }
        assertEquals("Ukuran File : 12 MB", screen.text(R.id.tv_pub_ukuran_file))
        assertEquals("No Katalog : 1102001.1571", screen.text(R.id.tv_pub_noKatalog))
        assertEquals("Publikasi tahunan statistik kota. Berisi data penduduk.", screen.text(R.id.tv_pub_ringkasan))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.loading).visibility)

        val shared = screen.tap(R.id.btn_pub_share)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://jambikota.bps.go.id/publication/2026/02/26/101/Kota-Jambi-Dalam-Angka-2026.html",
            shared.getStringExtra(Intent.EXTRA_TEXT))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.tap(R.id.btn_pub_unduh)
        val downloads = shadowOf(screen.getSystemService(DownloadManager::class.java))
        Screen.waitFor { downloads.requestCount == 1 }
        assertEquals("https://bps.example/pdf/101.pdf", shadowOf(downloads.getRequest(0)).uri.toString())
    }

    @Test
    fun aPublicationThatFailsToLoadKeepsTheScreenLoading_andShareDoesNothing() {
        Backend.url
        val screen = publication("999")
        repeat(20) { Screen.idle(); Thread.sleep(50) }
        assertEquals("", screen.text(R.id.tv_pub_title))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.loading).visibility)
        assertNull(screen.tap(R.id.btn_pub_share))
    }
}
