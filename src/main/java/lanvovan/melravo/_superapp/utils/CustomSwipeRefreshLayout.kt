/*
 * Adds a shared on/off switch for pull-to-refresh, and stops taking over touches once a drag turns
 * mostly sideways, so horizontally scrolling children keep the gesture. Each ACTION_DOWN records
 * the start point and clears the horizontal flag, and later move events compare the distance moved
 * with the system touch slop.
 */
package lanvovan.melravo._superapp.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlin.math.abs

class CustomSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    companion object {
        /**
         * Shared by all instances; when false, canChildScrollUp always reports true, so no refresh
         * can start.
         */
        var swipeEnabled = true
    }

    private var initialDownX = 0f
    private var initialDownY = 0f
    /**
     * Minimum movement in pixels before a drag counts as a gesture, scaled for the display.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var horizontalSwipe = false // Melacak apakah gesekan horizontal terdeteksi


    override fun canChildScrollUp(): Boolean {
        return if (!swipeEnabled) {
            true // Swipe dimatikan
        } else {
            super.canChildScrollUp()
        }
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialDownX = ev.x
                initialDownY = ev.y
                horizontalSwipe = false // Reset status
            }

            MotionEvent.ACTION_MOVE -> {
                val xDiff = abs(ev.x - initialDownX)
                val yDiff = abs(ev.y - initialDownY)


                // With a slop of 16, moving 30 px sideways and 10 px down marks the gesture
                // horizontal, while moving 10 px sideways does not. Once set, the flag stays on
                // until the next ACTION_DOWN.
                if (xDiff > touchSlop && xDiff > yDiff) {
                    horizontalSwipe = true
                    return false // Gesekan horizontal terdeteksi
                }
            }
        }

        return if (horizontalSwipe) {
            // Jangan intercept event selama gesekan horizontal
            false
        } else {
            // Biarkan SwipeRefreshLayout menangani gesekan vertikal seperti biasa
            super.onInterceptTouchEvent(ev)
        }
    }

}
