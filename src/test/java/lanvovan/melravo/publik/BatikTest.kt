package lanvovan.melravo.publik

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.remote.Backend
import lanvovan.melravo.R
import lanvovan.melravo.activity.menu_publik.silimbat.Menu_Motif_batik
import lanvovan.melravo.activity.menu_publik.silimbat.Menu_list_utama_batik
import lanvovan.melravo.activity.menu_publik.silimbat.Menu_list_utama_batik_dec
import lanvovan.melravo.activity.menu_publik.silimbat.Menu_utama_batik
import lanvovan.melravo.home.Screen
import lanvovan.melravo.publik.Publik.screen
import lanvovan.melravo.publik.Publik.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatikTest {
    @Test
    fun batikShowsTheMotifs_searchesTheShops_andOpensAShop() {
        Backend.url
        val batik = Robolectric.buildActivity(Menu_utama_batik::class.java).setup().get()
        assertNotNull(batik.findViewById<ImageView>(R.id.img_batik_bg).drawable) // the background from the assets
        val motifsIntent = batik.tap(R.id.btn_motif_batik)!!
        assertEquals(Menu_Motif_batik::class.java.name, motifsIntent.screen)
        val motifs = Robolectric.buildActivity(Menu_Motif_batik::class.java, motifsIntent).setup().get()
        val motifList = motifs.findViewById<RecyclerView>(R.id.id_rv_motif_batik)
        Screen.waitFor { motifList.adapter?.itemCount == 2 }

        val shopsIntent = batik.tap(R.id.btn_ukm_batik)!!
        assertEquals(Menu_list_utama_batik::class.java.name, shopsIntent.screen)
        // not drawn: Retrofit answers on its own threads off Android, where only a drawn list refuses a new adapter
        val shops = Robolectric.buildActivity(Menu_list_utama_batik::class.java, shopsIntent).create().start().resume().get()
        val shopList = shops.findViewById<RecyclerView>(R.id.id_rv_batik)
        Screen.waitFor { shopList.adapter?.itemCount == 2 }
        shops.findViewById<SearchView>(R.id.SearchToko).setQuery("azm", false)
        Screen.waitFor { shopList.adapter?.itemCount == 1 }
        shops.findViewById<SearchView>(R.id.SearchToko).setQuery("zzz", false)
        Screen.waitFor { shopList.adapter?.itemCount == 0 }
        shops.findViewById<SearchView>(R.id.SearchToko).setQuery("azm", false)
        Screen.waitFor { shopList.adapter?.itemCount == 1 }

        Screen.tap(shopList, "Batik Azmiah")
        val shop = Robolectric.buildActivity(Menu_list_utama_batik_dec::class.java, shadowOf(shops).nextStartedActivity).setup().get()
        assertEquals(listOf("Batik Azmiah", "Ibu Azmiah", "Olak Kemang", "0741-222"),
            listOf(R.id.txt_nm_toko, R.id.txt_nm_pemilik, R.id.txt_alamat, R.id.txt_kontak).map { shop.findViewById<TextView>(it).text.toString() })
    }
}
