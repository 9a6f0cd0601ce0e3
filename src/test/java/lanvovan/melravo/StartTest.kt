package lanvovan.melravo

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import lanvovan.melravo._superapp.activities.IntroActivity
import lanvovan.melravo._superapp.activities.LoginActivity
import lanvovan.melravo._superapp.activities.SplashActivity
import lanvovan.melravo._superapp.ui.MainAppActivity
import lanvovan.melravo.home.Screen.idle
import lanvovan.melravo.home.Screen.start
import lanvovan.melravo.home.Screen.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.remote.Backend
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
class StartTest {
    @Before
    fun startProcess() {
        Host.startProviders()
        Host.animationsOff()
        Backend.url
    }


    private fun nextStarted(activity: AppCompatActivity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun firstLaunchShowsTheIntroThenTheMainScreenWithTheHomeTab() {
        val splash = start(SplashActivity::class.java)
        val intro = nextStarted(splash)
        assertEquals(IntroActivity::class.java.name, intro.component!!.className)

        val introActivity = start(IntroActivity::class.java, intro)
        introActivity.findViewById<android.view.View>(R.id.buttonStart).performClick()
        val main = nextStarted(introActivity)
        assertEquals(MainAppActivity::class.java.name, main.component!!.className)
        assertTrue(introActivity.isFinishing)

        val mainActivity = start(MainAppActivity::class.java, main)
        assertTrue(mainActivity.homeFragment.isVisible)
        assertEquals(R.id.navigation_home, mainActivity.binding.navView.selectedItemId)
    }

    @Test
    fun laterLaunchGoesStraightToTheMainScreen() {
        RuntimeEnvironment.getApplication()
            .getSharedPreferences(RuntimeEnvironment.getApplication().getString(R.string.prefIntro), Context.MODE_PRIVATE)
            .edit().putBoolean("intro", true).commit()
        val splash = start(SplashActivity::class.java)
        assertEquals(MainAppActivity::class.java.name, nextStarted(splash).component!!.className)
    }

    @Test
    fun feedWithoutATokenOpensTheLoginScreen() {
        val main = start(MainAppActivity::class.java)
        main.binding.navView.selectedItemId = R.id.navigation_feed
        assertEquals(LoginActivity::class.java.name, nextStarted(main).component!!.className)
        assertTrue(main.homeFragment.isVisible)
    }

    @Test
    fun theMainScreenRebuiltAfterARotationShowsTheHomeTabOnce() {
        val controller = Robolectric.buildActivity(MainAppActivity::class.java).setup()
        controller.recreate()
        idle()
        val main = controller.get()
        assertEquals(listOf<Fragment>(main.homeFragment), main.supportFragmentManager.fragments.filter { it.isVisible })
    }

    @Test
    fun turningOnLocationWhereTheSettingsCannotBeChangedSaysItStaysOff() {
        val main = start(MainAppActivity::class.java)
        main.onGpsDisabled()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "GPS OFF" }
    }
}
