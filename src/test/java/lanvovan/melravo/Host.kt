package lanvovan.melravo

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import android.animation.ValueAnimator

/**
 * What the phone does when it starts the app's process and Robolectric leaves out: the manifest's providers start.
 * Animations are off, as on a test phone: the home screen's endless ones would keep the looper busy for ever.
 */
object Host {
    fun animationsOff() = ValueAnimator.setDurationScale(0f)

    @Suppress("UNCHECKED_CAST")
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }
}
