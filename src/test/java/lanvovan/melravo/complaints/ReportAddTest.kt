package lanvovan.melravo.complaints

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.ImageCapture
import androidx.recyclerview.widget.RecyclerView
import app.albevan.LocationPickerSheet
import app.location.LocationFragment
import app.location.ReportStepFragment
import app.remote.Backend
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomsheet.BottomSheetDialog
import lanvovan.melravo.Host
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.CameraActivity
import lanvovan.melravo._superapp.activities.EditProfileActivity
import lanvovan.melravo._superapp.activities.LoginActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddSimpleActivity
import lanvovan.melravo._superapp.ui.MainAppActivity
import lanvovan.melravo.home.Screen.idle
import lanvovan.melravo.home.Screen.press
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J3 the report button, J20 the camera's photos, J21 the two-step form, J22 the one-screen form, and their rules. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Phone.PlayServices::class, Phone.Fused::class, Phone.Maps::class, Phone.Places::class,
    PhoneCamera.Screen::class, PhoneCamera.Sensor::class, PhoneCamera.Jpeg::class])
class ReportAddTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val gps get() = shadowOf(app.getSystemService(LocationManager::class.java))

    @Before
    fun startProcess() {
        Host.startProviders()
        Host.animationsOff()
        Backend.url
    }

    private fun allow() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES)

    /** The phone's GPS gets a fix. */
    private fun fix(lat: Double = -6.21, lng: Double = 106.82) {
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
        idle()
    }

    private fun photo(name: String) = File(app.cacheDir, "$name.jpg").apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** The system photo picker answering [activity] with [files]. */
    private fun pick(activity: Activity, files: List<File>) {
        val request = shadowOf(activity).nextStartedActivityForResult
        val clip = ClipData.newRawUri(null, Uri.fromFile(files[0])).apply { files.drop(1).forEach { addItem(ClipData.Item(Uri.fromFile(it))) } }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        idle()
    }

    private fun <T : View> find(root: View, type: Class<T>): T? = if (type.isInstance(root)) type.cast(root)
    else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    private fun withText(root: View, text: String): View? = if ((root as? TextView)?.text?.toString() == text) root
    else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it), text) } }

    /** Picks the line [text] in the list of the bottom sheet [sheet] once the backend filled it. */
    private fun choose(sheet: BottomSheetDialog, text: String) {
        val list = find(sheet.window!!.decorView, RecyclerView::class.java)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        withText(list, text)!!.performClick()
        idle()
    }

    /** Types [query] into the search box of the bottom sheet [sheet] once its list is full, and waits for the list to narrow to one line. */
    private fun search(sheet: BottomSheetDialog, query: String) {
        val list = find(sheet.window!!.decorView, RecyclerView::class.java)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        find(sheet.window!!.decorView, EditText::class.java)!!.setText(query)
        waitFor { list.adapter!!.itemCount == 1 }
    }

    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun theReportButtonOpensTheCamera_whosePhotosGoToTheOneScreenForm() {
        Citizen(app)
        allow()
        PhoneCamera.fit(app)
        val main = Robolectric.buildActivity(MainAppActivity::class.java).setup().get()
        press(main.binding.fabLapor)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf("report", "home"), listOf(opened.getStringExtra("type"), opened.getStringExtra("from")))
        val camera = Robolectric.buildActivity(CameraActivity::class.java, opened).setup().get()
        repeat(2) { PhoneCamera.shoot(camera) }
        press(camera.binding.next)
        val form = shadowOf(camera).nextStartedActivity
        assertEquals(ReportAddSimpleActivity::class.java.name, form.component!!.className)
        val photos = form.getStringArrayListExtra("PHOTOS")!!
        assertEquals(2, photos.size)
        assertTrue(photos.all { File(it).length() > 0 })
    }

    @Test
    fun theCamerasFlashSwitchAndCloseEachTakeTheirOwnTap() {
        allow()
        PhoneCamera.fit(app)
        val camera = Robolectric.buildActivity(CameraActivity::class.java,
            Intent(app, CameraActivity::class.java).putExtra("type", "report").putExtra("from", "report_add")).setup().get()
        waitFor { camera.binding.captureButton.hasOnClickListeners() }
        press(camera.binding.cameraFlash)
        assertEquals(ImageCapture.FLASH_MODE_ON, camera.flashMode)
        press(camera.binding.change)
        assertFalse(camera.isFinishing)
        press(camera.binding.close)
        assertTrue(camera.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).resultCode)
    }

    @Test
    fun theReportButtonAsksToSignInThenForAPhoneNumber() {
        val main = Robolectric.buildActivity(MainAppActivity::class.java).setup().get()
        press(main.binding.fabLapor)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        Citizen(app, phone = null)
        press(main.binding.fabLapor)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialogTexts().contains("Lengkapi Data Anda"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(EditProfileActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun permissionDeniedIsToldAndOpensTheAppSettings_gpsOffAsksToTurnItOn_thenOpensTheCamera() {
        Citizen(app)
        val main = Robolectric.buildActivity(MainAppActivity::class.java).setup().get()
        press(main.binding.fabLapor)
        val asked = shadowOf(main).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.CAMERA))
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        assertEquals("Izin ditolak, aktifkan izin aplikasi di pengaturan", ShadowToast.getTextOfLatestToast())
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)

        allow()
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        press(main.binding.fabLapor)
        assertTrue(dialogTexts().contains("Lokasi Tidak Aktif"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val turnOn = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, turnOn.intent.action)
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(main).receiveResult(turnOn.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals(CameraActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theCameraHandsPickedPhotosToTheTwoStepForm_orBackToTheFormThatOpenedIt() {
        Citizen(app)
        allow()
        val photos = listOf(photo("a"), photo("b"))
        fun camera(from: String) = Robolectric.buildActivity(CameraActivity::class.java,
            Intent(app, CameraActivity::class.java).putExtra("type", "report").putExtra("from", from)).setup().get()

        val fromHome = camera("home")
        press(fromHome.binding.gallery)
        pick(fromHome, photos)
        waitFor { fromHome.isFinishing }
        val form = shadowOf(fromHome).nextStartedActivity
        assertEquals(ReportAddActivity::class.java.name, form.component!!.className)
        assertEquals(2, form.getStringArrayListExtra("PHOTOS")!!.size)

        val fromForm = camera("report_add")
        press(fromForm.binding.gallery)
        pick(fromForm, photos.take(1))
        waitFor { fromForm.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(fromForm).resultCode)
        assertEquals(1, shadowOf(fromForm).resultIntent.getStringArrayListExtra("PHOTOS")!!.size)
    }

    private fun twoStep(photos: List<File>): ReportAddActivity = Robolectric.buildActivity(ReportAddActivity::class.java,
        Intent(app, ReportAddActivity::class.java).putStringArrayListExtra("PHOTOS", ArrayList(photos.map { it.path }))).setup().get()
        .also { idle() }

    private fun step(form: ReportAddActivity, i: Int) = form.supportFragmentManager.findFragmentByTag("f$i")!!

    @Test
    fun theTwoStepFormSendsTheReportWithItsDistrictAndCategory_foundBySearch_andThePhotoItsAddTileTook() {
        val citizen = Citizen(app)
        allow()
        val form = twoStep(listOf(photo("a"), photo("b")))
        fix()
        val location = step(form, 0) as LocationFragment
        assertEquals(-6.21, location.currentLocation!!.latitude, 1e-9)
        PhoneCamera.fit(app)
        location.adapterGridAddAdapter.getView(2, null, null).findViewById<View>(R.id.cardImage).performClick()
        val request = shadowOf(form).nextStartedActivityForResult
        assertEquals("report_add", request.intent.getStringExtra("from"))
        val camera = Robolectric.buildActivity(CameraActivity::class.java, request.intent).setup().get()
        PhoneCamera.shoot(camera)
        press(camera.binding.next)
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(camera).resultIntent)
        assertEquals(3, location.adapterGridAddAdapter.photos.size)
        location.binding.locationDetailInput.setText("Depan masjid")
        location.binding.inputName.performClick()
        search(location.districtSheet, "Mua")
        choose(location.districtSheet, "Muara")
        form.binding.buttonNext.performClick()
        waitFor { form.binding.viewPager.currentItem == 1 }

        val report = step(form, 1) as ReportStepFragment
        report.binding.cat.performClick()
        search(report.categorySheet, "Infra")
        choose(report.categorySheet, "Drainase")
        report.binding.titleInput.setText("Saluran tersumbat")
        report.binding.descriptionInput.setText("Air meluap ke jalan")
        form.binding.buttonNext.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.let { dialogTexts().contains("Laporan berhasil ditambahkan") } == true }

        val sent = citizen.reports().getJSONObject(0)
        assertEquals(listOf("Saluran tersumbat", "Tepi Sungai", "Muara", "Infrastruktur", "Drainase"),
            listOf("judul", "kecamatan", "kelurahan", "kategori", "sub_kategori").map { sent.getString(it) })
        assertEquals(3, sent.getJSONArray("foto").length())
    }

    @Test
    fun theTwoStepFormChecksEachField() {
        Citizen(app)
        allow()
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val form = twoStep(listOf(photo("a")))
        val location = step(form, 0) as LocationFragment
        form.binding.buttonNext.performClick()
        assertEquals("Lokasi belum ada, pastikan GPS aktif", ShadowToast.getTextOfLatestToast())

        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        fix()
        form.binding.buttonNext.performClick()
        assertEquals("Detail Lokasi tidak boleh kosong", location.binding.locationDetailLayout.error)
        location.binding.locationDetailInput.setText("Depan masjid")
        form.binding.buttonNext.performClick()
        assertEquals("Kecamatan atau kelurahan belum di pilih", location.binding.districtLayout.error)
        assertEquals(0, form.binding.viewPager.currentItem)

        location.binding.inputName.performClick()
        choose(location.districtSheet, "Pasar Baru")
        form.binding.buttonNext.performClick()
        waitFor { form.binding.viewPager.currentItem == 1 }
        val report = step(form, 1) as ReportStepFragment
        form.binding.buttonNext.performClick()
        assertEquals("Judul laporan tidak boleh kosong", report.binding.titleLayout.error)
        report.binding.titleInput.setText("Lampu mati")
        form.binding.buttonNext.performClick()
        assertEquals("Detail Laporan tidak boleh kosong", report.binding.descriptionLayout.error)
    }

    /** Location off with airplane mode on: the settings check has no dialog that could turn it on. */
    private fun locationUnavailable() {
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
    }

    @Test
    fun theTwoStepFormOpenedBeforeLocationIsAllowedAsksForIt_thenSaysLocationCannotBeTurnedOn() {
        Citizen(app)
        val form = twoStep(listOf(photo("a")))
        val location = step(form, 0) as LocationFragment
        assertTrue(location.bottomSheetPermissionLocation.isShowing)
        allow()
        locationUnavailable()
        location.bottomSheetPermissionLocation.findViewById<View>(R.id.btnPermission)!!.performClick()
        idle()
        assertEquals("Harap aktifkan lokasi untuk mendapatkan lokasi", ShadowToast.getTextOfLatestToast())
    }

    /** Opens [sheet] by tapping [opener] twice, waits for its list, then searches [query] with the backend out of reach. */
    private fun failedSearchInSheetOpenedTwice(opener: View, sheet: BottomSheetDialog, query: String) {
        repeat(2) { opener.performClick(); idle() }
        val list = find(sheet.window!!.decorView, RecyclerView::class.java)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        val toasts = ShadowToast.shownToastCount()
        Backend.offline {
            find(sheet.window!!.decorView, EditText::class.java)!!.setText(query)
            waitFor { ShadowToast.shownToastCount() > toasts }
        }
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }

    @Test
    fun theTwoStepFormsListSheetsOpenedTwiceTellAFailedSearchOnce() {
        Citizen(app)
        allow()
        val form = twoStep(listOf(photo("a")))
        fix()
        val location = step(form, 0) as LocationFragment
        failedSearchInSheetOpenedTwice(location.binding.inputName, location.districtSheet, "Mua")
        location.binding.locationDetailInput.setText("Depan masjid")
        choose(location.districtSheet, "Pasar Baru")
        form.binding.buttonNext.performClick()
        waitFor { form.binding.viewPager.currentItem == 1 }
        val report = step(form, 1) as ReportStepFragment
        failedSearchInSheetOpenedTwice(report.binding.cat, report.categorySheet, "Infra")
    }

    private fun simple(photos: List<File>): ReportAddSimpleActivity = Robolectric.buildActivity(ReportAddSimpleActivity::class.java,
        Intent(app, ReportAddSimpleActivity::class.java).putStringArrayListExtra("PHOTOS", ArrayList(photos.map { it.path }))).setup().get()
        .also { idle() }

    @Test
    fun theOneScreenFormSendsTheReportFromWhereThePhoneIs() {
        val citizen = Citizen(app)
        allow()
        fix(-6.3, 106.9)
        val form = simple(listOf(photo("a"), photo("b")))
        assertEquals("Lat: -6.3, Lng: 106.9", form.binding.coordinateText.text.toString())
        form.binding.descriptionInput.setText("Pohon tumbang menutup jalan")
        form.binding.locationDetailInput.setText("Dekat halte")
        form.binding.btnSubmit.performClick()
        assertEquals("Judul laporan tidak boleh kosong", form.binding.titleLayout.error)

        form.binding.titleInput.setText("Pohon tumbang")
        form.binding.btnSubmit.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.let { dialogTexts().contains("Laporan berhasil ditambahkan") } == true }
        val sent = citizen.reports().getJSONObject(0)
        assertEquals("Pohon tumbang", sent.getString("judul"))
        assertEquals(2, sent.getJSONArray("foto").length())
    }

    @Test
    fun theOneScreenFormChecksEachField() {
        Citizen(app)
        allow()
        val form = simple(emptyList())
        form.binding.titleInput.setText("Pohon tumbang")
        form.binding.btnSubmit.performClick()
        assertEquals("Detail Laporan tidak boleh kosong", form.binding.descriptionLayout.error)
        form.binding.descriptionInput.setText("Menutup jalan")
        form.binding.btnSubmit.performClick()
        assertEquals("Lokasi belum ada, pastikan GPS aktif", ShadowToast.getTextOfLatestToast())
        fix()
        form.binding.btnSubmit.performClick()
        assertEquals("Foto aduan tidak boleh kosong", form.binding.photoLayout.error)
        form.setImage(photo("a"))
        form.binding.btnSubmit.performClick()
        assertEquals("Detail Lokasi tidak boleh kosong", form.binding.locationDetailLayout.error)
    }

    @Test
    fun theOneScreenFormShowsItsLocationSheetWhereLocationCannotBeTurnedOn() {
        Citizen(app)
        allow()
        locationUnavailable()
        val form = simple(listOf(photo("a")))
        assertTrue(form.bottomSheetPermissionLocation.isShowing)
    }

    @Test
    fun aLocationPickedByHandOnTheMapIsTheReportsLocation() {
        Citizen(app)
        allow()
        fix()
        val form = simple(listOf(photo("a")))
        Phone.Places.client = Phone.places(Place.builder().setId("p1").setDisplayName("Pasar Muara").setFormattedAddress("Jl. Muara 5")
            .setLocation(LatLng(-6.25, 106.85)).build())
        form.binding.btnPickLocation.performClick()
        idle()
        val sheet = form.supportFragmentManager.findFragmentByTag("PickLocation") as LocationPickerSheet
        sheet.binding.etSearch.setText("Muara")
        idle()
        sheet.binding.rvPlaces.measure(0, 0); sheet.binding.rvPlaces.layout(0, 0, 1080, 2000)
        withText(sheet.binding.rvPlaces, "Pasar Muara, Jl. Muara 5")!!.performClick()
        idle()
        sheet.binding.btnUseLocation.performClick()
        idle()
        assertEquals(listOf(-6.25, 106.85), listOf(form.currentLocation!!.latitude, form.currentLocation!!.longitude))
        assertEquals("Lat: -6.25, Lng: 106.85", form.binding.coordinateText.text.toString())
    }

    @Test
    fun photosStopAtFive() {
        Citizen(app)
        allow()
        val form = simple((1..3).map { photo("p$it") })
        form.adapterGridAddAdapter.getView(3, null, form.binding.gridView).findViewById<View>(R.id.cardImage).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.galleryOption).performClick()
        pick(form, (4..7).map { photo("p$it") })
        waitFor { form.photos.size == 5 }
    }

    @Test
    fun theOneScreenFormsCameraAddsTheTakenPhoto() {
        Citizen(app)
        allow()
        PhoneCamera.fit(app)
        val form = simple(listOf(photo("a")))
        form.adapterGridAddAdapter.getView(1, null, form.binding.gridView).findViewById<View>(R.id.cardImage).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cameraOption).performClick()
        val request = shadowOf(form).nextStartedActivityForResult
        val camera = Robolectric.buildActivity(CameraActivity::class.java, request.intent).setup().get()
        PhoneCamera.shoot(camera)
        press(camera.binding.next)
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(camera).resultIntent)
        waitFor { form.photos.size == 2 }
    }

    @Test
    fun aRefusedReportShowsTheBackendsMessage() {
        Citizen(app)
        allow()
        fix()
        val form = simple(listOf(photo("a")))
        app.getSharedPreferences(app.getString(R.string.prefSession), 0).edit().putString("token", "expired").commit()
        form.binding.titleInput.setText("Pohon tumbang")
        form.binding.descriptionInput.setText("Menutup jalan")
        form.binding.locationDetailInput.setText("Dekat halte")
        form.binding.btnSubmit.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.let { dialogTexts().contains("Unauthenticated.") } == true }
        assertTrue(form.binding.btnSubmit.isEnabled)
    }
}
