package lanvovan.melravo.complaints

import android.content.Intent
import androidx.core.content.ContextCompat
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.ImageViewerActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportDetailActivity
import lanvovan.melravo.legacy.Legacy.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J26: a report's detail, its status with colour and label, its status history, its photos in the viewer. */
@RunWith(RobolectricTestRunner::class)
class ReportDetailTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun open(number: String) = Robolectric.buildActivity(ReportDetailActivity::class.java,
        Intent(context, ReportDetailActivity::class.java).putExtra("NO_ADUAN", number)).setup().get()

    @Test
    fun detailHistoryAndASecondPhotoOpenedInTheViewer() {
        val citizen = Citizen(context)
        val number = citizen.report("Trotoar rusak", photos = 2)
        citizen.setStatus(number, "ditindaklanjuti")

        val activity = open(number)
        val binding = activity.binding
        waitFor { binding.labelThird.text.takeIf { it.isNotEmpty() } }
        assertEquals("Trotoar rusak", binding.labelThird.text.toString())
        assertEquals("Ditindaklanjuti", binding.inputName.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.status_process), binding.inputName.chipBackgroundColor!!.defaultColor)
        val history = waitFor { binding.recycleViewContainer.adapter!!.itemCount.takeIf { it == 2 } }
        assertEquals(2, history)

        val second = waitFor { binding.recyclerHorizontal.findViewHolderForAdapterPosition(1)?.itemView }
        second.performClick()
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(2, viewer.getStringArrayListExtra("photos")!!.size)
        val opened = Robolectric.buildActivity(ImageViewerActivity::class.java, viewer).setup().get()
        assertEquals(1, opened.viewPager.currentItem)
        assertEquals(2, opened.viewPager.adapter!!.itemCount)
    }

    @Test
    fun anUnknownNumberBringsTheServersMessage() {
        Citizen(context)
        val activity = open("ADU-99999")
        assertEquals("Aduan tidak ditemukan", waitFor { activity.viewModel.reportDetailErrorLiveData.value })
        assertEquals("", activity.binding.labelThird.text.toString())
    }
}
