package lanvovan.melravo.legacy

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.remote.Backend
import lanvovan.melravo.R
import lanvovan.melravo.activity.menu_beranda.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    private fun <T> waitFor(get: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }

    @Test
    fun homeShowsMenusNewsAndAirQualityFromTheBackend() {
        Backend.url
        val home = Robolectric.buildActivity(BaseFragment::class.java).setup().get()
        val menus = home.findViewById<RecyclerView>(R.id.rv_menu_populer)
        waitFor { menus.adapter?.takeIf { it.itemCount > 0 } }
        val news = home.findViewById<RecyclerView>(R.id.rv_berita_koja)
        assertEquals(1, waitFor { news.adapter?.takeIf { it.itemCount > 0 } }.itemCount)
        assertEquals("BAIK", waitFor { home.findViewById<TextView>(R.id.txt_status).text.toString().ifEmpty { null } })
    }
}
