package app.albevan

import android.view.MotionEvent
import android.view.View

/** The picker's map keeps its drags: while a finger is down the sheet around it does not take them. */
class MapTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> v.parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}
