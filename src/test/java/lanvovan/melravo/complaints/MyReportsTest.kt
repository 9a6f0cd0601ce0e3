package lanvovan.melravo.complaints

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.pengaduan.MyReportActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportDetailActivity
import lanvovan.melravo.legacy.Legacy.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J23: my reports, the status filter sent with the query, the empty state, a report opening its detail. */
@RunWith(RobolectricTestRunner::class)
class MyReportsTest {
    private fun filter(activity: MyReportActivity, label: String) {
        activity.binding.btnFilterStatus.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val group = sheet.findViewById<ViewGroup>(R.id.radioGroup)
        (0 until group.childCount).map { group.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txtLabel).text == label }.performClick()
        sheet.findViewById<View>(R.id.applyButton).performClick()
    }

    @Test
    fun filteredByStatusThenEmptyThenAReportOpensItsDetail() {
        val citizen = Citizen(RuntimeEnvironment.getApplication())
        citizen.report("Sampah menumpuk")
        val done = citizen.report("Got mampet")
        citizen.report("Pohon tumbang")
        citizen.setStatus(done, "selesai")

        val activity = Robolectric.buildActivity(MyReportActivity::class.java).setup().get()
        waitFor { activity.adapter!!.itemCount.takeIf { it == 3 } }

        filter(activity, "Selesai")
        waitFor { activity.adapter!!.itemCount.takeIf { it == 1 } }
        val list = activity.binding.recycleViewContainer
        val row = waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Got mampet", row.findViewById<TextView>(R.id.title).text.toString())

        filter(activity, "Ditolak")
        waitFor { activity.mergeBinding.emptyLayout.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("Tidak ada laporan yang ditemukan", activity.mergeBinding.emptyText.text.toString())

        filter(activity, "Selesai")
        val again = waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }
        again.findViewById<View>(R.id.card).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(ReportDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(done, detail.getStringExtra("NO_ADUAN"))
    }
}
