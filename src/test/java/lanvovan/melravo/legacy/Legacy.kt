package lanvovan.melravo.legacy

import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.remote.Backend
import org.robolectric.Shadows.shadowOf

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

    fun set(name: String, json: String) = Backend.post("/legacy/$name", json)

    /** What a pull down does once the layout lets go: it shows the spinner and tells its listener. */
    fun pull(swipe: SwipeRefreshLayout) {
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
