package lanvovan.melravo.home

import android.content.Intent
import android.view.View
import app.remote.Backend
import lanvovan.melravo.Host
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.AllServicesActivity
import lanvovan.melravo._superapp.activities.DetailCategoryActivity
import lanvovan.melravo._superapp.activities.berita.NewsActivity
import lanvovan.melravo._superapp.activities.search.SearchActivity
import lanvovan.melravo._superapp.ui.MainAppActivity
import lanvovan.melravo.home.Screen.tap
import lanvovan.melravo.home.Screen.texts
import lanvovan.melravo.home.Screen.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @Before
    fun startProcess() {
        Host.startProviders()
        Host.animationsOff()
        Backend.url
    }

    private fun home(): MainAppActivity = Robolectric.buildActivity(MainAppActivity::class.java).setup().get()

    @Test
    fun allServicesListsEveryServiceAndOpensTheWebsiteOfOne_oneWithoutItsScreenSaysSo() {
        val screen = Robolectric.buildActivity(AllServicesActivity::class.java).setup().get()
        waitFor { screen.adapter.itemCount > 0 }
        tap(screen.binding.recyclerView, "Layanan Kesehatan")
        assertEquals("https://health.example/", shadowOf(screen).nextStartedActivity.dataString)
        tap(screen.binding.recyclerView, "Pajak Daerah")
        assertEquals("Activity tidak ditemukan", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCategoryFromHomeShowsItsServices_maintenanceShowsItsSheet_oneWithoutItsScreenSaysSo() {
        val main = home()
        val list = main.homeFragment.mergeBindingHomeCategory.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) == 3 }
        tap(list, "Kesehatan")
        val opened = shadowOf(main).nextStartedActivity
        assertEquals("cat-kesehatan", opened.getStringExtra("UUID"))

        val detail = Robolectric.buildActivity(DetailCategoryActivity::class.java, opened).setup().get()
        waitFor { detail.adapter.itemCount == 3 }
        tap(detail.binding.recyclerView, "Donor Darah")
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Sedang Dalam Perawatan"))
        tap(list, "Informasi")
        val info = Robolectric.buildActivity(DetailCategoryActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { info.adapter.itemCount == 8 }
        tap(info.binding.recyclerView, "Pajak Daerah")
        assertEquals("Activity tidak ditemukan", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun newsFromTheHomeTitleListsThePortalsNewsAndOpensAnArticle() {
        val main = home()
        main.homeFragment.mergeBindingHomeNews.titleText.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(NewsActivity::class.java.name, opened.component!!.className)

        val news = Robolectric.buildActivity(NewsActivity::class.java, opened).setup().get()
        waitFor { news.adapter.itemCount >= 5 }
        tap(news.binding.recyclerView, "Jalan baru dibuka")
        assertTrue(shadowOf(news).nextStartedActivity.dataString!!.endsWith("/berita/berita-2"))
    }

    @Test
    fun aVideoOpensInTheYoutubeApp_elseOnTheWatchPage() {
        val main = home()
        val list = main.homeFragment.mergeBindingHomeYoutube.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) == 3 }
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        tap(list, "Video kota 2")
        assertEquals("vnd.youtube:vid2", shadowOf(main).nextStartedActivity.dataString)

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://www.youtube.com/watch?v=vid1")), android.content.pm.ResolveInfo()
                .apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        tap(list, "Video kota 1")
        assertEquals("http://www.youtube.com/watch?v=vid1", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun searchFindsServicesAndNewsByQuery_oneWithoutItsScreenSaysSo_anEmptyQueryShowsTheCategories_noMatchShowsTheEmptyState() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        waitFor { search.categoryAdapter!!.itemCount == 3 }
        search.binding.searchEditText.setText("kes")
        waitFor { search.serviceAdapter!!.itemCount == 2 && search.pagingAdapter!!.itemCount == 5 }
        assertEquals(search.mainAdapter, search.binding.recyclerView.adapter)
        search.binding.searchEditText.setText("pajak")
        waitFor { search.serviceAdapter!!.itemCount == 1 }
        tap(search.binding.recyclerView, "Pajak Daerah")
        assertEquals("Activity tidak ditemukan", ShadowToast.getTextOfLatestToast())

        search.binding.searchEditText.setText("")
        waitFor { search.binding.recyclerView.adapter == search.categoryAdapter }

        search.binding.searchEditText.setText("zzz")
        waitFor { search.binding.tvEmptyState.visibility == View.VISIBLE }
    }
}
