package lanvovan.melravo.services

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.graphics.Point
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.remote.Backend
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Tasks
import com.google.android.material.chip.ChipGroup
import lanvovan.melravo.Host
import lanvovan.melravo.R
import lanvovan.melravo.complaints.Phone
import lanvovan.melravo._superapp.ui.MainAppActivity
import lanvovan.melravo._superapp.ui.fragments.map.MapFragment
import lanvovan.melravo.home.Screen.idle
import lanvovan.melravo.home.Screen.texts
import lanvovan.melravo.home.Screen.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Google's map SDK draws nothing here: the map tab is handed what the SDK hands it, a map that keeps the markers put on
 * it and rests where it is moved (an animation ends once the screen is idle, unless a move cuts it short), with 1e5 pixels
 * a degree around its centre; the phone's location service reports the position of Simpang Lima.
 */
@RunWith(RobolectricTestRunner::class)
class MapTabTest {
    private val markers = ArrayList<MarkerOptions>()
    private var infoWindowClick: Any? = null
    private var camera = LatLng(0.0, 0.0)
    private var animation: LatLng? = null
    private val app = RuntimeEnvironment.getApplication()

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
            factory.methods.single { it.name == "zza" }.let { zza ->
                zza.invoke(null, fake(zza.parameterTypes[0]) { m, args -> if (m.name.startsWith("newLatLng")) ObjectWrapper.wrap(args[0] as LatLng) else null })
            }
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
                    fake(m.returnType) { mm, a -> if (a.singleOrNull() is LatLng) options.position(a[0] as LatLng) else if (mm.returnType == LatLng::class.java) options.position else null }
                }
                "setOnInfoWindowClickListener" -> { infoWindowClick = args[0]; null }
                "moveCamera" -> { camera = ObjectWrapper.unwrap(args[0] as IObjectWrapper) as LatLng; animation = null; null }
                "animateCamera" -> {
                    val to = ObjectWrapper.unwrap(args[0] as IObjectWrapper) as LatLng
                    animation = to
                    Handler(Looper.getMainLooper()).post { if (animation === to) camera = to }
                    null
                }
                "getCameraPosition" -> CameraPosition(camera, 18f, 0f, 0f)
                "getProjection" -> camera.let { c ->
                    fake(IProjectionDelegate::class.java) { pm, pa ->
                        when (pm.name) {
                            "toScreenLocation" -> (pa[0] as LatLng).let { ObjectWrapper.wrap(Point(((it.longitude - c.longitude) * 1e5).toInt(), ((c.latitude - it.latitude) * 1e5).toInt())) }
                            "fromScreenLocation" -> (ObjectWrapper.unwrap(pa[0] as IObjectWrapper) as Point).let { LatLng(c.latitude - it.y / 1e5, c.longitude + it.x / 1e5) }
                            else -> null
                        }
                    }
                }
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

    private fun touch(view: View, action: Int, x: Float, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))

    @Test
    @Config(shadows = [Phone.PlayServices::class, Phone.Fused::class])
    fun theOwnMarkerFollowsThePhone_theListScrolls_andATappedPlaceComesAboveTheSheet() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val tab = mapTab()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = -6.9840; longitude = 110.4095 })
        idle()
        assertEquals(LatLng(-6.9840, 110.4095), markers.single { it.title == null }.position)

        category(tab, "Rumah Sakit")
        val list = tab.binding.recyclerSecondary
        waitFor { tab.categoryAdapter!!.itemCount == 4 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 100)
        touch(list, MotionEvent.ACTION_DOWN, 500f, 90f)
        listOf(70f, 50f, 30f, 10f).forEach { touch(list, MotionEvent.ACTION_MOVE, 500f, it) }
        touch(list, MotionEvent.ACTION_UP, 500f, 10f)
        assertTrue(list.computeVerticalScrollOffset() > 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val rsud = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("RSUD Kota") }
        touch(list, MotionEvent.ACTION_DOWN, 10f, rsud.top + rsud.height / 2f)
        touch(list, MotionEvent.ACTION_UP, 10f, rsud.top + rsud.height / 2f)
        idle()
        // the place is in the middle of the map above the bottom sheet: the map's centre is below it
        assertEquals(110.4150, camera.longitude, 1e-6)
        assertEquals(-6.9880 - (app.resources.displayMetrics.heightPixels * 0.25).toInt() / 1e5, camera.latitude, 1e-6)
    }

    @Test
    @Config(shadows = [Phone.PlayServices::class, Phone.Fused::class])
    fun beforeLocationIsAllowedTheTabAsksForItAndRequestsNoUpdates_allowingItClosesTheSheet() {
        val main = Robolectric.buildActivity(MainAppActivity::class.java).setup().get()
        main.binding.navView.selectedItemId = R.id.navigation_location
        idle()
        val sheet = main.mapFragment.bottomSheetPermissionLocation
        assertTrue(sheet.isShowing)
        assertTrue(shadowOf(app.getSystemService(LocationManager::class.java)).locationUpdateListeners.isEmpty())

        sheet.findViewById<View>(R.id.btnGrantedPermissionLocation)!!.performClick()
        val asked = shadowOf(main).lastRequestedPermission
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle()
        assertFalse(sheet.isShowing)
    }
}
