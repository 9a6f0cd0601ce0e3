package lanvovan.melravo.account

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.remote.Backend
import com.yalantis.ucrop.UCropActivity
import lanvovan.melravo.Host
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.CameraActivity
import lanvovan.melravo._superapp.activities.DeleteAccountActivity
import lanvovan.melravo._superapp.activities.EditProfileActivity
import lanvovan.melravo._superapp.activities.EmergencyActivity
import lanvovan.melravo._superapp.activities.VerifyDeleteActivity
import lanvovan.melravo._superapp.ui.MainAppActivity
import lanvovan.melravo.complaints.Citizen
import lanvovan.melravo.complaints.PhoneCamera
import lanvovan.melravo.home.Screen.idle
import lanvovan.melravo.home.Screen.start
import lanvovan.melravo.home.Screen.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import session.SessionManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The account jobs as a user does them from the account tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startProcess() {
        Host.startProviders()
        Host.animationsOff()
        Backend.url
    }

    private fun accountTab(): MainAppActivity = Robolectric.buildActivity(MainAppActivity::class.java).setup().get().also {
        it.binding.navView.selectedItemId = R.id.navigation_account
        idle()
    }

    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return start(type, intent)
    }

    private fun get(path: String, token: String? = SessionManager(context).getToken()) =
        JSONObject((URL(Backend.url + path).openConnection() as HttpURLConnection)
            .apply { token?.let { setRequestProperty("Authorization", "Bearer $it") } }.inputStream.reader().readText())

    @Test
    fun accountTabShowsTheProfile_itsButtonsOpenTheirPages_andSwipeReloads() {
        val email = Citizen(context).email
        val main = accountTab()
        val binding = waitFor2 { main.accountFragment.binding?.takeIf { it.subtitleText.text == email } }
        assertEquals("Warga", binding.titleText.text)
        binding.fab.performClick()
        assertEquals(EmergencyActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals("1.0", binding.footerText.text.toString())
        binding.footerText.performClick()
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.contains("id=lanvovan.melravo"))
        binding.containerPrimary.performClick()
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.endsWith("syarat-dan-ketentuan"))
        binding.cardSide.performClick()
        assertEquals("Fitur Segera Hadir", ShadowToast.getTextOfLatestToast())

        post("/AndroFile/updateProfile", """{"name":"Warga Kota"}""")
        main.accountFragment.onRefresh()
        waitFor { binding.titleText.text == "Warga Kota" && !binding.swipeRefresh.isRefreshing }
    }

    @Test
    fun editProfileChangesTheNameAndPhone_andSetsAPhotoFromTheGallery() {
        Citizen(context)
        val main = accountTab()
        val binding = waitFor2 { main.accountFragment.binding?.takeIf { it.cardTop.hasOnClickListeners() } }
        binding.cardTop.performClick()
        val edit = opened(main, EditProfileActivity::class.java)
        waitFor { edit.binding.cardMain.hasOnClickListeners() }

        edit.binding.cardMain.performClick(); idle()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.inputName).setText("Budi Santoso")
        sheet.findViewById<View>(R.id.buttonSubmit).performClick()
        waitFor { (edit.binding.subtitleText as android.widget.TextView).text == "Budi Santoso" }

        edit.binding.cardSecondary.performClick(); idle()
        val phone = ShadowDialog.getLatestDialog()
        phone.findViewById<EditText>(R.id.inputName).setText("081234567890")
        phone.findViewById<View>(R.id.buttonSubmit).performClick()
        waitFor { (edit.binding.footerText as android.widget.TextView).text == "081234567890" }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        edit.binding.imageTop.performClick(); idle()
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture()))
        idle()
        val crop = shadowOf(edit).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        val result = shadowOf(cropper)
        shadowOf(edit).receiveResult(crop.intent, result.resultCode, result.resultIntent)
        waitFor { get("/AndroFile/getProfile").getJSONObject("data").optJSONObject("photo") != null }
        edit.binding.fab.performClick()
        assertTrue(edit.isFinishing)
    }

    @Test
    fun deleteAccountAsksForTheMailedOtp_thenDeletesAndRestartsSignedOut() {
        val email = Citizen(context).email
        val main = accountTab()
        val binding = waitFor2 { main.accountFragment.binding?.takeIf { it.cardFeatured.hasOnClickListeners() } }
        binding.cardFeatured.performClick()
        val verify = opened(main, VerifyDeleteActivity::class.java)
        verify.binding.buttonPrimary.performClick()
        waitFor { verify.binding.contentLayout.visibility == View.VISIBLE }
        val code = get("/mails/otp?email=$email").getString("data").takeLast(5)
        fun enter(otp: String) { verify.otpDigits.forEachIndexed { i, field -> field.setText(otp.substring(i, i + 1)) }; idle() }
        enter(if (code == "00000") "11111" else "00000")
        waitFor { ShadowToast.getTextOfLatestToast() == "Kode OTP salah atau kedaluwarsa" }
        assertNull(shadowOf(verify).peekNextStartedActivity())
        enter(code)
        waitFor { shadowOf(verify).peekNextStartedActivity() != null }
        val delete = opened(verify, DeleteAccountActivity::class.java)
        delete.findViewById<View>(R.id.buttonDelete).performClick(); idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(delete).peekNextStartedActivity() != null }
        assertEquals(MainAppActivity::class.java.name, shadowOf(delete).nextStartedActivity.component!!.className)
        assertNull(SessionManager(context).getToken())
        assertNull(SessionManager(context).getUser())
        assertEquals(401, post("/AndroFile/login", """{"email":"$email","password":"password1"}""", null))
    }

    @Test
    fun nameAndPhoneRules_andAnExpiredSessionSignsOut() {
        Citizen(context)
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        waitFor { edit.binding.cardMain.hasOnClickListeners() }
        fun submit(card: View, text: String): CharSequence? {
            card.performClick(); idle()
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<EditText>(R.id.inputName).setText(text)
            sheet.findViewById<View>(R.id.buttonSubmit).performClick(); idle()
            return sheet.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.layoutName).error
        }
        assertEquals("Nama tidak boleh kosong", submit(edit.binding.cardMain, "   "))
        assertEquals("Nomor WhatsApp wajib diisi", submit(edit.binding.cardSecondary, ""))
        assertEquals("Nomor harus diawali 0", submit(edit.binding.cardSecondary, "81234567890"))
        assertEquals("Nomor terlalu pendek", submit(edit.binding.cardSecondary, "0812345"))
        assertEquals("Nomor terlalu panjang", submit(edit.binding.cardSecondary, "08123456789012"))
        assertEquals("Format nomor tidak valid", submit(edit.binding.cardSecondary, "0712345678"))
        assertEquals("Warga", get("/AndroFile/getProfile").getJSONObject("data").getString("name"))

        context.getSharedPreferences(context.getString(R.string.prefSession), Context.MODE_PRIVATE).edit()
            .putString("token", "kedaluwarsa").commit()
        val expired = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        waitFor { shadowOf(expired).peekNextStartedActivity() != null }
        assertEquals(MainAppActivity::class.java.name, shadowOf(expired).nextStartedActivity.component!!.className)
        assertNull(SessionManager(context).getToken())
        assertNull(SessionManager(context).getUser())
    }

    private fun post(path: String, json: String, token: String? = SessionManager(context).getToken()) =
        (URL(Backend.url + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            token?.let { setRequestProperty("Authorization", "Bearer $it") }
            outputStream.use { it.write(json.toByteArray()) }; responseCode
        }

    /** Edit profile -> photo -> camera (from=profile); [take] gives the camera its photo, whose result goes back to edit profile. */
    private fun fromTheCamera(take: (CameraActivity) -> Unit) {
        Citizen(context)
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        PhoneCamera.fit(context)
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        waitFor { edit.binding.cardTertiary.hasOnClickListeners() }
        edit.binding.cardTertiary.performClick(); idle()
        val choice = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        choice.performItemClick(choice.adapter.getView(0, null, choice), 0, 0); idle()
        val request = shadowOf(edit).nextStartedActivityForResult
        assertEquals("profile", request.intent.getStringExtra("from"))
        val camera = Robolectric.buildActivity(CameraActivity::class.java, request.intent).setup().get()
        take(camera)
        shadowOf(edit).receiveResult(request.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
    }

    /** [fromTheCamera], and the photo the camera gave is uploaded. */
    private fun uploadedFromTheCamera(take: (CameraActivity) -> Unit) {
        fromTheCamera(take)
        waitFor { get("/AndroFile/getProfile").getJSONObject("data").optJSONObject("photo") != null }
    }

    @Test
    @Config(shadows = [PhoneCamera.Screen::class, PhoneCamera.Sensor::class, PhoneCamera.Jpeg::class])
    fun nextBeforeAnyPhotoTellsThereIsNone() {
        fromTheCamera { camera ->
            waitFor { camera.binding.next.hasOnClickListeners() }
            camera.binding.next.performClick()
        }
        assertEquals("photo not found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(shadows = [PhoneCamera.Screen::class, PhoneCamera.Sensor::class, PhoneCamera.Jpeg::class])
    fun aPhotoFromTheCameraIsUploaded() = uploadedFromTheCamera { camera ->
        PhoneCamera.shoot(camera)
        camera.binding.next.performClick()
    }

    @Test
    @Config(shadows = [PhoneCamera.Screen::class, PhoneCamera.Sensor::class, PhoneCamera.Jpeg::class])
    fun aPhotoPickedInTheCamerasGalleryIsUploaded() = uploadedFromTheCamera { camera ->
        waitFor { camera.binding.captureButton.hasOnClickListeners() }
        camera.binding.gallery.performClick(); idle()
        val picker = shadowOf(camera).nextStartedActivityForResult
        shadowOf(camera).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = ClipData.newRawUri(null, picture()) })
        waitFor { camera.isFinishing }
    }

    private fun picture(): Uri = Uri.fromFile(File(context.cacheDir, "kamera.jpg").apply {
        outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    })

    private fun <T> waitFor2(what: () -> T?): T {
        var value: T? = null
        waitFor { what().also { value = it } != null }
        return value!!
    }
}
