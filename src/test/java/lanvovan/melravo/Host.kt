package lanvovan.melravo

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModelProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowServiceManager
import android.animation.ValueAnimator

/**
 * What the phone does when it starts the app's process and Robolectric leaves out: the manifest's providers start.
 * Animations are off, as on a test phone: the home screen's endless ones would keep the looper busy for ever.
 */
object Host {
    fun animationsOff() = ValueAnimator.setDurationScale(0f)

    /** Dexter keeps its one permission request in a static; a phone's new process starts with none pending. */
    fun permissionsFresh() = com.karumi.dexter.Dexter::class.java.getDeclaredField("instance")
        .apply { isAccessible = true }.set(null, null)

    @Suppress("UNCHECKED_CAST")
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        // A phone's process has one Application; Robolectric makes one per test, and lifecycle keeps the first it
        // saw in a static factory (a view model would then read an earlier test's session): start fresh.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        permissionsFresh()
        // Robolectric's credential service takes requests and never answers: this phone has none (as before Android 14),
        // so Credential Manager looks for a provider in the app, finds none and says so, as such a phone does.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }
}
