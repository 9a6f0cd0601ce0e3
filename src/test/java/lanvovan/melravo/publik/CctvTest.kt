package lanvovan.melravo.publik

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.GridView
import androidx.media3.common.PlaybackException
import androidx.recyclerview.widget.RecyclerView
import app.cctv.player.PlayerEventListener
import app.remote.Backend
import lanvovan.melravo.Host
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.cctv.StreamAllActivity
import lanvovan.melravo.activity.menu_publik.cctv.Menu_CCTV_list
import lanvovan.melravo.activity.menu_publik.cctv.PlayRtspMe
import lanvovan.melravo.activity.menu_publik.cctv.PlaySupervisor
import lanvovan.melravo.activity.menu_publik.cctv.PlaySupervisorFullScreen
import lanvovan.melravo.activity.menu_publik.cctv.PlayZoneMinder
import lanvovan.melravo.activity.menu_publik.cctv.VideoPlayer_CCTV
import lanvovan.melravo.home.Screen
import lanvovan.melravo.home.Screen.texts
import lanvovan.melravo.legacy.Legacy
import lanvovan.melravo.publik.Publik.screen
import lanvovan.melravo.publik.Publik.tap
import lanvovan.melravo.services.Services
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CctvTest {
    @Test
    fun theListShowsTheCameras_keepsTheZoneMinderKey_andOpensEachInThePlayerOfItsKind() {
        Backend.url
        val list = Robolectric.buildActivity(Menu_CCTV_list::class.java).setup().get()
        val grid = list.findViewById<GridView>(R.id.gridView)
        Screen.waitFor { grid.adapter?.count == 4 }
        Screen.waitFor { list.preferences.getString("zone_minder_key_auth", null) == "auth=4f1c2e" }
        val opened = (0 until 4).map { shadowOf(grid).performItemClick(it); shadowOf(list).nextStartedActivity }
        assertEquals(listOf(PlayRtspMe::class.java, PlayZoneMinder::class.java, PlaySupervisor::class.java, VideoPlayer_CCTV::class.java).map { it.name },
            opened.map { it.screen })

        val rtsp = Robolectric.buildActivity(PlayRtspMe::class.java, opened[0]).setup().get()
        assertEquals("https://rtsp.me/embed/kawat/", shadowOf(rtsp.webView).lastLoadedUrl)
        // the ZoneMinder host is the setting (here the stand-in), with the key kept from the list
        val zoneMinder = Robolectric.buildActivity(PlayZoneMinder::class.java, opened[1]).setup().get()
        assertEquals("<img src=${Backend.url}/zm/cgi-bin/nph-zms?mode=jpeg&monitor=5&maxfps=60&auth=4f1c2e style=\"width:100%25; height:100%25;\" >",
            shadowOf(zoneMinder.webView).lastLoadData.data)
        val hls = Robolectric.buildActivity(PlaySupervisor::class.java, opened[2]).setup().get()
        assertEquals("https://stream.example/gentala.m3u8", hls.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        val full = hls.tap(R.id.enter_fullscreen)!!
        assertEquals(PlaySupervisorFullScreen::class.java.name, full.screen)
        val fullScreen = Robolectric.buildActivity(PlaySupervisorFullScreen::class.java, full).setup().get()
        assertEquals("https://stream.example/gentala.m3u8", fullScreen.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        Robolectric.buildActivity(VideoPlayer_CCTV::class.java, opened[3]).setup()
    }

    @Test
    fun theHlsPlayerWithoutAUrlSaysSo_andOkClosesIt() {
        val player = Robolectric.buildActivity(PlaySupervisor::class.java, Intent()).setup().get()
        toldAndOkCloses(player, "URL tidak ditemukan, kembali ke halaman sebelumnya.")
    }

    /** The player's dialog says [message], and its OK closes [player]. */
    private fun toldAndOkCloses(player: Activity, message: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(message, shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Screen.idle()
        assertTrue(player.isFinishing)
    }

    @Test
    fun aPlaybackErrorWithoutACauseIsToldWithItsMessage_andOkClosesThePlayer() {
        val hls = Robolectric.buildActivity(PlaySupervisor::class.java, Intent().putExtra("url_cctv_hls", "https://stream.example/gentala.m3u8")).setup().get()
        PlayerEventListener(hls, 0).onPlayerError(PlaybackException("Source error", null, PlaybackException.ERROR_CODE_UNSPECIFIED))
        toldAndOkCloses(hls, "Source error")
    }

    @Test
    fun theCityCctvListPulledDownShowsTheStreamsAnew() {
        Host.startProviders()
        Backend.url
        val list = Services.open("CCTV Kota", StreamAllActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.recycleViewContainer)
        fun shown(name: String) = rows.run { measure(0, 0); layout(0, 0, 1080, 4000); texts(this).contains(name) }
        Screen.waitFor { shown("Tugu Muda") }
        Backend.post("/other/streams", """{"value": [{"id": "1", "name": "Simpang Lima", "groupName": "Kota", "url": "/hls/simpang-lima.m3u8",
            "lat": "-6.9903", "lng": "110.4229", "status": "1"}, {"id": "3", "name": "Kota Lama", "groupName": "Kota", "url": "/hls/kota-lama.m3u8",
            "lat": "-6.9680", "lng": "110.4270", "status": "1"}]}""")
        try {
            Legacy.pull(list.findViewById(R.id.swipeRefresh))
            Screen.waitFor { shown("Kota Lama") && !shown("Tugu Muda") }
        } finally {
            Backend.post("/other/streams", "{}")
        }
    }
}
