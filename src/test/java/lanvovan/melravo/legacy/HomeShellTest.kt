package lanvovan.melravo.legacy

import android.app.AlertDialog
import android.os.Looper
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.AirQualityResponse
import app.remote.Backend
import com.google.gson.Gson
import lanvovan.melravo.R
import lanvovan.melravo.activity.menu_beranda.BaseFragment
import lanvovan.melravo.activity.menu_beranda.beranda.BerandaActivity
import lanvovan.melravo.legacy.Legacy.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    private fun home() = Robolectric.buildActivity(BaseFragment::class.java).setup().get().also { Backend.url }

    @Test
    fun homeShowsMenusNewsAndAirQualityFromTheBackend_andTheExitDialogLeaves() {
        Backend.url
        val home = home()
        val menus = home.findViewById<RecyclerView>(R.id.rv_menu_populer)
        assertEquals(4, waitFor { menus.adapter?.takeIf { it.itemCount > 0 } }.itemCount)
        val news = home.findViewById<RecyclerView>(R.id.rv_berita_koja)
        assertEquals(1, waitFor { news.adapter?.takeIf { it.itemCount > 0 } }.itemCount)
        assertEquals("BAIK", waitFor { home.findViewById<TextView>(R.id.txt_status).text.toString().ifEmpty { null } })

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
    fun aNewsLoadFailureShowsTheErrorGroup() {
        Backend.url
        Legacy.set("news", """{"value": null}""")
        try {
            val home = home()
            waitFor { home.findViewById<View>(R.id.group_error_berita).takeIf { it.visibility == View.VISIBLE } }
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
