package gestures

import android.view.GestureDetector
import android.view.MotionEvent

/** A gesture listener for its target: kind 3 takes every gesture that starts on it. */
class GestureListenerAdapter(private val target: Any, private val kind: Int) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = when (kind) {
        else -> true
    }
}
