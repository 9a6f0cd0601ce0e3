package lanvovan.melravo.legacy

import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.remote.Backend
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Waits on the main looper for what a screen shows after a call; sets the older part's data in the stand-in; pulls a list down. */
object Legacy {
    fun <T> waitFor(get: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }

    fun set(name: String, json: String) {
        val c = URL("${Backend.url}/legacy/$name").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        check(c.responseCode == 200)
    }

    /** What a pull down does once the layout lets go: it shows the spinner and tells its listener. */
    fun pull(swipe: SwipeRefreshLayout) {
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
