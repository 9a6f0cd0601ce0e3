package lanvovan.melravo.publik

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.remote.Backend
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzaj
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import lanvovan.melravo.R
import lanvovan.melravo.activity.menu_jelajah.JelajahKategoriActivity
import lanvovan.melravo.activity.menu_jelajah.JelajahListDataActivity
import lanvovan.melravo.activity.menu_jelajah.MapsLokasiJelajahActivity
import lanvovan.melravo.home.Screen
import lanvovan.melravo.publik.Publik.fake
import lanvovan.melravo.publik.Publik.screen
import lanvovan.melravo.publik.Publik.tap
import model.LocationItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    private fun JelajahListDataActivity.names() = locations.map { it.nama }

    private fun search(list: JelajahListDataActivity, query: String, count: Int) {
        list.findViewById<SearchView>(R.id.searchView).setQuery(query, false)
        Screen.waitFor { list.locations.size == count && list.findViewById<TextView>(R.id.txt_jumlah_lokasi).text.startsWith("Jumlah Lokasi : $count ") }
    }

    @Test
    fun aCategoryListsItsPlacesNearestFirst_searchesThem_andShowsThemOnTheMapWithTheirSheet() {
        Backend.url
        lanvovan.melravo.Host.permissionsFresh()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = -1.585; longitude = 103.65 })

        val categories = Robolectric.buildActivity(JelajahKategoriActivity::class.java).setup().get()
        Screen.tap(categories.findViewById<RecyclerView>(R.id.rv_jelajah), "SPBU")
        val open = shadowOf(categories).nextStartedActivity
        assertEquals("SPBU", open.getStringExtra("status"))

        // not drawn: Retrofit answers on its own threads off Android, where only a drawn list refuses a new adapter
        val list = Robolectric.buildActivity(JelajahListDataActivity::class.java, open).create().start().resume().get()
        Screen.waitFor { list.locations.size == 3 }
        assertEquals(listOf("SPBU Talang Banjar", "SPBU Sipin", "SPBU Kebun Jeruk"), list.names())
        assertEquals("Jumlah Lokasi : 3 ( Berdasarkan Lokasi Terdekat )", list.findViewById<TextView>(R.id.txt_jumlah_lokasi).text.toString())

        val mapIntent = list.tap(R.id.btn_open_map)!!
        assertEquals(MapsLokasiJelajahActivity::class.java.name to "SPBU", mapIntent.screen to mapIntent.getStringExtra("status"))
        val maps = Robolectric.buildActivity(MapsLokasiJelajahActivity::class.java, mapIntent).setup().get()
        BitmapDescriptorFactory.zza(fake(zzk::class.java) { _, _ -> ObjectWrapper.wrap(0) })
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate::class.java) { _, _ -> ObjectWrapper.wrap(0) })
        val placed = mutableListOf<MarkerOptions>()
        val markers = mutableListOf<zzaj>()
        maps.onMapReady(GoogleMap(fake(IGoogleMapDelegate::class.java) { name, args ->
            if (name != "addMarker") null else {
                placed += args[0] as MarkerOptions
                var tag: IObjectWrapper? = null
                fake(zzaj::class.java) { n, a -> if (a.size == 1 && a[0] is IObjectWrapper) tag = a[0] as IObjectWrapper; if (n == "zzi") tag else null }
                    .also { markers += it }
            }
        }))
        assertEquals(listOf(-1.59 to 103.64, -1.6 to 103.6, -1.63 to 103.62), placed.map { it.position.latitude to it.position.longitude })
        T5.MarkerClickListener(maps, 2).onMarkerClick(Marker(markers[1]))
        Screen.idle()
        val sheet = maps.supportFragmentManager.findFragmentByTag("detail")!!.requireView()
        assertEquals("SPBU Sipin", sheet.findViewById<TextView>(R.id.tv_nama_pom).text.toString())

        search(list, "sipin", 1)
        assertEquals(listOf("SPBU Sipin"), list.names())
        search(list, "zzz", 0)
    }
}
