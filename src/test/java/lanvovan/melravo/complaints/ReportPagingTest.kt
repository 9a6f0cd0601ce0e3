package lanvovan.melravo.complaints

import androidx.paging.PagingSource
import org.robolectric.RuntimeEnvironment
import api.ApiConfig
import api.ApiProvider
import android.content.Context
import app.remote.Backend
import app.remote.AlbeVanPagingSource
import app.remote.MyReportPagingSource
import kotlinx.coroutines.runBlocking
import lanvovan.melravo._superapp.models.report.DataItemMyReport
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The report lists page the stand-in's reports: pages, the last page, the status filter, an empty result. */
@RunWith(RobolectricTestRunner::class)
class ReportPagingTest {
    private val context = (RuntimeEnvironment.getApplication() as Context).also { Backend.url }

    private fun page(source: PagingSource<Int, *>, key: Int?) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(key, 10, false)) as PagingSource.LoadResult.Page<Int, *>
    }

    @Test
    fun pagesFilterAndEmpty() {
        val citizen = Citizen(context)
        val service = ApiProvider.getService(context)
        runBlocking {
            repeat(11) { i ->
                val fields = mapOf("judul" to "Lubang $i", "detail_aduan" to "Jalan berlubang", "latitude" to "-6.2",
                    "longitude" to "106.8", "jenis_aduan" to "private").mapValues { it.value.toRequestBody(null) }
                val photo = MultipartBody.Part.createFormData("foto[]", "a.jpg", byteArrayOf(1, 2).toRequestBody(null))
                assertEquals(true, service.addPengaduan(fields, listOf(photo)).body()!!.success)
            }
        }
        val config = ApiConfig(context)
        val numbers = page(MyReportPagingSource(config, "", null, 0), null).data.map { (it as DataItemMyReport).noAduan!! }
        citizen.setStatus(numbers[8], "selesai")

        val first = page(MyReportPagingSource(config, "", null, 0), null)
        assertEquals(10, first.data.size)
        assertEquals(2, first.nextKey)
        val last = page(MyReportPagingSource(config, "", null, 0), 2)
        assertEquals(1, last.data.size)
        assertEquals(listOf(numbers[8]), page(MyReportPagingSource(config, "", "selesai", 0), null).data.map { (it as DataItemMyReport).noAduan })
        assertNull(last.nextKey)
        assertEquals(1, last.prevKey)

        assertEquals(0, page(MyReportPagingSource(config, "", "ditolak", 0), null).data.size)

        assertEquals(10, page(AlbeVanPagingSource(config, ""), null).data.size)
    }
}
