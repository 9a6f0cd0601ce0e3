package lanvovan.melravo.services

import android.location.Location
import android.view.View
import app.remote.Backend
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Tasks
import com.google.android.material.chip.ChipGroup
import lanvovan.melravo.Host
import lanvovan.melravo.R
import lanvovan.melravo._superapp.ui.MainAppActivity
import lanvovan.melravo._superapp.ui.fragments.map.MapFragment
import lanvovan.melravo.home.Screen.idle
import lanvovan.melravo.home.Screen.texts
import lanvovan.melravo.home.Screen.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Google's map SDK draws nothing here: the map tab is handed what the SDK hands it, a map that keeps the markers put on
 * it, and the phone's location service reports the position of Simpang Lima.
 */
@RunWith(RobolectricTestRunner::class)
class MapTabTest {
    private val markers = ArrayList<MarkerOptions>()
    private var infoWindowClick: Any? = null

    @Before
    fun startProcess() {
        Host.startProviders()
        Host.animationsOff()
        Backend.url
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answer: (Method, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            answer(m, args ?: arrayOf()) ?: when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Float.TYPE -> 0f
                java.lang.Long.TYPE -> 0L
                java.lang.Double.TYPE -> 0.0
                else -> if (m.returnType.isInterface) fake(m.returnType) else null
            }
        } as T

    /** The map tab shown, with a map and a position. */
    private fun mapTab(): MapFragment {
        listOf(BitmapDescriptorFactory::class.java, CameraUpdateFactory::class.java).forEach { factory ->
            factory.methods.single { it.name == "zza" }.let { it.invoke(null, fake(it.parameterTypes[0])) }
        }
        val main = Robolectric.buildActivity(MainAppActivity::class.java).setup().get()
        main.binding.navView.selectedItemId = R.id.navigation_location
        idle()
        val tab = main.mapFragment
        tab.fusedLocationClient = fake(FusedLocationProviderClient::class.java) { m, _ ->
            if (m.name == "getLastLocation") Tasks.forResult(Location("fused").apply { latitude = -6.9903; longitude = 110.4229 }) else null
        }
        tab.onMapReady(GoogleMap(fake(IGoogleMapDelegate::class.java) { m, args ->
            when (m.name) {
                "addMarker" -> (args[0] as MarkerOptions).let { options ->
                    markers.add(options)
                    fake(m.returnType) { mm, _ -> if (mm.returnType == LatLng::class.java) options.position else null }
                }
                "setOnInfoWindowClickListener" -> { infoWindowClick = args[0]; null }
                else -> null
            }
        }))
        idle()
        return tab
    }

    private fun category(tab: MapFragment, name: String) {
        val chips = tab.binding.root.findViewById<ChipGroup>(R.id.chipsCategory)
        waitFor { chips.childCount == 2 }
        (0 until chips.childCount).map { chips.getChildAt(it) }.first { texts(it).contains(name) }.performClick()
    }

    @Test
    fun aCategoryListsItsPlacesNearestFirstWithMarkers_searchKeepsTheMatch_navigateOpensDirections() {
        val tab = mapTab()
        category(tab, "Rumah Sakit")
        val list = tab.binding.recyclerSecondary
        waitFor { tab.categoryAdapter!!.itemCount == 4 }
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals(listOf("Rumah Sakit Umum", "RSUD Kota", "Jl. Pandanaran 1", "0.9 km", "Puskesmas", "Puskesmas Candi", "Jl. Candi 5", "4.2 km"),
            texts(list))
        assertEquals(listOf("RSUD Kota", "Puskesmas Candi"), markers.mapNotNull { it.title })

        tab.binding.inputSearch.setText("candi")
        waitFor { tab.categoryAdapter!!.itemCount == 2 }

        val rsud = markers.first { it.title == "RSUD Kota" }
        Services.mapsInstalled("google.navigation:q=-6.988,110.415")
        val markerType = IGoogleMapDelegate::class.java.getMethod("addMarker", MarkerOptions::class.java).returnType
        val click = infoWindowClick!!.javaClass.methods.single { it.parameterTypes.contentEquals(arrayOf(markerType)) }.apply { isAccessible = true }
        click.invoke(infoWindowClick, fake(click.parameterTypes[0]) { mm, _ -> if (mm.returnType == LatLng::class.java) rsud.position else null })
        assertEquals("google.navigation:q=-6.988,110.415", shadowOf(tab.requireActivity()).nextStartedActivity.dataString)
    }

    @Test
    fun aSearchWithoutMatchShowsTheEmptyText() {
        val tab = mapTab()
        val list = tab.binding.recyclerSecondary
        category(tab, "Taman")
        waitFor { tab.categoryAdapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals(View.GONE, tab.binding.emptyText.visibility)
        tab.binding.inputSearch.setText("zzz")
        waitFor { tab.categoryAdapter!!.itemCount == 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals(View.VISIBLE, tab.binding.emptyText.visibility)
    }
}
