package lanvovan.melravo._superapp.activities.cctv

import android.view.MotionEvent
import kotlin.math.atan2

/** Reports, in degrees, how far the line between the first two fingers turned since the last move. */
class RotateGestureDetector(private val onRotate: (Float) -> Unit) {
    private var lastAngle: Float? = null

    fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.pointerCount < 2 || event.actionMasked == MotionEvent.ACTION_POINTER_UP) {
            lastAngle = null
            return false
        }
        val angle = Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()
        lastAngle?.let { onRotate(angle - it) }
        lastAngle = angle
        return true
    }
}
