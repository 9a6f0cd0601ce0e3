package lanvovan.melravo.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.remote.Backend
import lanvovan.melravo.Host
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.AllServicesActivity
import lanvovan.melravo._superapp.activities.LoginActivity
import lanvovan.melravo._superapp.ui.MainAppActivity
import lanvovan.melravo.home.Screen.idle
import lanvovan.melravo.home.Screen.texts
import lanvovan.melravo.home.Screen.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @Before
    fun startProcess() {
        Host.startProviders()
        Host.animationsOff()
        Backend.url
    }

    /** The popular service titled [title] (or the "more" tile when null), clicked as a user taps it. */
    private fun tap(list: RecyclerView, title: String?) {
        val holder = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!! }
            .first { h -> if (title == null) h.itemView.findViewById<View>(R.id.title) == null else texts(h.itemView).contains(title) }
        holder.itemView.findViewById<View>(R.id.cardIcon).performClick()
        idle()
    }

    @Test
    fun homeShowsTheBannersAndServices_maintenanceShowsItsSheet_loginGatedOpensLogin_moreOpensAllServices() {
        val main = Robolectric.buildActivity(MainAppActivity::class.java).setup().get()
        val home = main.homeFragment
        val popular = home.mergeBindingHomePopular.recyclerView
        val banners = home.mergeBindingHomeBanner.viewPager
        waitFor { (popular.adapter?.itemCount ?: 0) == 8 && (home.categoryAdapter?.itemCount ?: 0) == 3 && (banners.adapter?.itemCount ?: 0) == 3 }
        banners.measure(0, 0); banners.layout(0, 0, 1080, 600)
        assertTrue(texts(banners).contains("Banner 1"))
        popular.measure(0, 0); popular.layout(0, 0, 1080, 2000)

        tap(popular, "Donor Darah")
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Sedang Dalam Perawatan"))

        tap(popular, "Aduan Warga")
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        tap(popular, null)
        assertEquals(AllServicesActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
