package lanvovan.melravo.home

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Waiting for the backend's answers and tapping list rows as a user does, for the home jobs' tests. */
object Screen {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts [type] with [intent] as the phone does, and lets its first work run. */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!what() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        idle()
        assertTrue(what())
    }

    /** A finger pressing and lifting at the centre of [view], sent through its window as a phone sends it: what lies on top there takes it. */
    fun press(view: View) {
        val r = Rect().also { view.getGlobalVisibleRect(it) }
        val t = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0))
        idle()
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
    else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /** Taps the row of [list] showing [title]. */
    fun tap(list: RecyclerView, title: String) {
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
            list.scrollToPosition(i); list.measure(0, 0); list.layout(0, 0, 1080, 20000)
            list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { texts(it).contains(title) }
        }
        clickable(row)!!.performClick()
        idle()
    }
}
