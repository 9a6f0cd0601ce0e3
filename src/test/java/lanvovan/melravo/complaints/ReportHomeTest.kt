package lanvovan.melravo.complaints

import android.Manifest
import android.content.DialogInterface
import android.location.LocationManager
import android.provider.Settings
import android.os.Looper
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AlertDialog
import lanvovan.melravo._superapp.activities.EditProfileActivity
import org.junit.Assert.assertTrue
import android.widget.TextView
import lanvovan.melravo.Host
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.pengaduan.MyReportActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportHomeActivity
import kotlinx.coroutines.launch
import lanvovan.melravo._superapp.models.report.DataItemMyReport
import lanvovan.melravo.legacy.Legacy.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J19: the complaints home counts the citizen's reports by status group, lists the five latest only, opens the history. */
@RunWith(RobolectricTestRunner::class)
class ReportHomeTest {
    @Test
    fun countsByGroupFiveLatestAndAllHistory() {
        Host.animationsOff()
        val citizen = Citizen(RuntimeEnvironment.getApplication())
        val numbers = (1..12).map { citizen.report("Laporan $it") }
        citizen.setStatus(numbers[0], "ditindaklanjuti")
        citizen.setStatus(numbers[1], "ditunda")
        citizen.setStatus(numbers[2], "selesai")

        val activity = Robolectric.buildActivity(ReportHomeActivity::class.java).setup().get()
        waitFor { activity.binding.countText.text.toString().takeIf { it == "12" } }
        fun count(card: Int) = activity.findViewById<android.view.View>(card).findViewById<TextView>(R.id.txtCount).text.toString()
        assertEquals(listOf("9", "2", "1"), listOf(count(R.id.cardDiproses), count(R.id.cardBerjalan), count(R.id.cardSelesai)))
        var pagingDone = false
        activity.lifecycleScope.launch { activity.reportAdapter!!.loadStateFlow.collect { pagingDone = it.append.endOfPaginationReached } }
        val latest = waitFor { activity.reportAdapter!!.takeIf { pagingDone } }
        assertEquals(numbers.reversed().take(5), latest.snapshot().items.map { (it as DataItemMyReport).noAduan })

        activity.findViewById<android.view.View>(R.id.cardBerjalan).performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.list_item)
        assertEquals(4, list.adapter.count)
        assertEquals("Ditindaklanjuti", (list.adapter.getView(1, null, list).findViewById<TextView>(android.R.id.text1)).text.toString())
        assertEquals("1", (list.adapter.getView(2, null, list).findViewById<TextView>(android.R.id.text2)).text.toString())

        activity.binding.allHistory.performClick()
        assertEquals(MyReportActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutAPhoneNumberTheHomeSendsTheCitizenToTheProfileFirst() {
        Host.animationsOff()
        Citizen(RuntimeEnvironment.getApplication(), phone = null)
        val activity = Robolectric.buildActivity(ReportHomeActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.startsWith("Silahkan lengkapi data anda"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EditProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    @Config(shadows = [Phone.PlayServices::class, Phone.Fused::class])
    fun whereLocationCannotBeTurnedOnTheNewReportButtonAsksAgain() {
        Host.animationsOff()
        val app = RuntimeEnvironment.getApplication()
        Citizen(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        val activity = Robolectric.buildActivity(ReportHomeActivity::class.java).setup().get()
        activity.binding.fabAdd.performClick()
        val asked = ShadowDialog.getLatestDialog() as AlertDialog
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(again !== asked && again.isShowing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
