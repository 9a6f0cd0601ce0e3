package lanvovan.melravo.publik

import android.app.Activity
import android.content.Intent
import android.view.View
import app.remote.Backend
import lanvovan.melravo.home.Screen
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The public menu tests' helpers: tapping a view as a user does, the screen it opened, the stand-in's data, fakes of map internals. */
object Publik {
    fun Activity.tap(id: Int): Intent? {
        findViewById<View>(id).performClick()
        Screen.idle()
        return shadowOf(this).nextStartedActivity
    }

    val Intent.screen get() = component!!.className

    fun set(name: String, json: String) = Backend.post("/publik/$name", json)

    /** A stand-in for a Maps SDK internal interface: [answer] first, else the return type's empty value. */
    @Suppress("UNCHECKED_CAST")
    fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            answer(m.name, args ?: emptyArray()) ?: when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                java.lang.Float.TYPE -> 0f
                java.lang.Integer.TYPE -> 0
                java.lang.Double.TYPE -> 0.0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        } as T
}
