package lanvovan.melravo.publik

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.remote.Backend
import lanvovan.melravo.R
import lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_harga_sembako.Menu_harga_sembako_desc
import lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_sosmed.Menu_sosmed
import lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_sosmed.facebook.Facebook_list
import lanvovan.melravo.home.Screen
import lanvovan.melravo.publik.Publik.screen
import lanvovan.melravo.publik.Publik.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedAndPricesTest {
    @Test
    fun theSocialFeedShowsTheCityPagesPosts_aPostOpensItsPage_andOfflineItSaysSo() {
        Backend.url
        val sosmed = Robolectric.buildActivity(Menu_sosmed::class.java).setup().get()
        val open = sosmed.tap(R.id.btn_facebook)!!
        assertEquals(Facebook_list::class.java.name, open.screen)
        val feed = Robolectric.buildActivity(Facebook_list::class.java, open).setup().get()
        val posts = feed.findViewById<RecyclerView>(R.id.rv_2)
        Screen.waitFor { posts.adapter?.itemCount == 1 }
        Screen.tap(posts, "Car free day besok pagi")
        val post = shadowOf(feed).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://facebook.example/jambikota/posts/1", post.action to post.dataString)

        val offline = Backend.offline { Robolectric.buildActivity(Facebook_list::class.java, open).setup().get() }
        Screen.waitFor { offline.findViewById<View>(R.id.loading).visibility == View.GONE }
        assertEquals("Gagal terhubung ke server", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theStaplePricesPictureShowsAndItsLoadingHides() {
        val picture = File.createTempFile("sembako", ".png")
        picture.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val prices = Robolectric.buildActivity(Menu_harga_sembako_desc::class.java,
            Intent().putExtra("foto_sembako", picture.absolutePath)).setup().get()
        Screen.waitFor { prices.findViewById<View>(R.id.grup_loading).visibility == View.GONE }
        val toolbar = prices.findViewById<Toolbar>(R.id.toolbar)
        Screen.press((0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton })
        assertTrue(prices.isFinishing)
    }
}
