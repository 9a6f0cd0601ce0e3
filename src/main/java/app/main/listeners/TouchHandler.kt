/*
 * Handles touches for five screens, with the branch number deciding how the target is cast and
 * what the event does, so a target of the wrong type throws ClassCastException on the first event.
 * Branch 0 turns a button press into a main-activity action, branch 1 splits scrolling between a
 * RecyclerView and its parent, branch 2 clears the map search field, branch 3 feeds stream
 * gestures to detectors, and the rest track quick repeated taps.
 */
package app.main.listeners

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import com.google.android.material.color.MaterialColors

import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.LoginActivity
import lanvovan.melravo._superapp.activities.cctv.StreamActivity
import lanvovan.melravo._superapp.ui.MainAppActivity
import lanvovan.melravo._superapp.ui.fragments.map.MapFragment

import app.permissions.CameraUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import touch.TapTracker

class TouchHandler(val target: Any, val branch: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean = when (branch) {
        0 -> {
            val activity = target as MainAppActivity
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Pressing shrinks the view to 80% over 80 ms; up and cancel both restore full
                    // size over 120 ms, so an abandoned press also springs back.
                    view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(80).start()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    view.animate().scaleX(1f).scaleY(1f).setDuration(120).start()
                    if (event.action == MotionEvent.ACTION_UP) {
                        val rect = Rect()
                        // rawX and rawY are screen coordinates, so the view's rectangle is taken
                        // in global coordinates to match.
                        view.getGlobalVisibleRect(rect)
                        // Only a release inside the view counts as a click
                        if (rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                            // No token opens login, a token without a phone asks the user to
                            // complete their data, and only a user with a phone reaches the Play
                            // Services and permission steps.
                            if (activity.sharedManager.getToken() != null) {
                                if (activity.sharedManager.getUser()?.phone == null) {
                                    val yesListener = DialogClickHandler(activity, 0)
                                    val cancelListener = CancelListener(0)
                                    val builder = MaterialAlertDialogBuilder(activity, R.style.AlertDialogCustom)
                                    builder.setCancelable(false)
                                    builder.setTitle("Lengkapi Data Anda")
                                    builder.setMessage("Silahkan lengkapi data anda, NO HP/WA harus di isi untuk melanjutkan")
                                    builder.setPositiveButton("OKE", yesListener)
                                    builder.setNegativeButton("BATAL", cancelListener)
                                    // The title and message views exist only after show(), so they
                                    // are recoloured afterwards, falling back to black and gray if
                                    // colorOnSurface is unresolved.
                                    builder.show().run {
                                        findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.setTextColor(MaterialColors.getColor(activity, R.attr.colorOnSurface, Color.BLACK))
                                        findViewById<TextView>(android.R.id.message)?.setTextColor(MaterialColors.getColor(activity, R.attr.colorOnSurface, Color.GRAY))
                                    }
                                } else {
                                    val apiAvailability = GoogleApiAvailability.getInstance()
                                    val status = apiAvailability.isGooglePlayServicesAvailable(activity)
                                    // When Play Services is unavailable the toast always appears;
                                    // the error dialog with request code 2404 is shown only for
                                    // user-resolvable errors.
                                    if (status != ConnectionResult.SUCCESS) {
                                        if (apiAvailability.isUserResolvableError(status))
                                            apiAvailability.getErrorDialog(activity, status, 2404)!!.show()
                                        Toast.makeText(activity, "Google Play Service Not Available", Toast.LENGTH_LONG).show()
                                    } else {
                                        // The MainAppActions passed here has branch 2, whose
                                        // invoke falls into the location-provider check.
                                        CameraUtils.requestPermissions(activity, arrayOf("camera", "location").toList(), activity.permissionLauncher, MainAppActions(activity, 2))
                                    }
                                }
                            } else {
                                activity.startActivity(Intent(view.context, LoginActivity::class.java))
                            }
                        }
                    }
                }
            }
            // Returning true consumes every event, so no other click handling on the view runs.
            true
        }
        1 -> {
            val recyclerView = target as RecyclerView
            // canScrollVertically(-1) is true while the list is not at its top; only then is the
            // parent told not to intercept down and move events. Returning false still lets the
            // RecyclerView handle each event.
            val isScrollDown = recyclerView.canScrollVertically(-1)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> recyclerView.parent.requestDisallowInterceptTouchEvent(isScrollDown)
                MotionEvent.ACTION_MOVE -> recyclerView.parent.requestDisallowInterceptTouchEvent(isScrollDown)
            }
            false
        }
        2 -> {
            val fragment = target as MapFragment
            if (event.action == MotionEvent.ACTION_UP) {
                fragment.binding.inputSearch.run {
                    // A release over the end drawable clears the search text
                    val drawable = compoundDrawables[2]
                    // Index 2 is the right-hand compound drawable and event.x is view-local; with
                    // width 600, paddingEnd 24 and a drawable 48 wide, a release at x 528 or more
                    // clears the text and only that release is consumed.
                    if (drawable != null && event.x >= width - paddingEnd - drawable.bounds.width()) {
                        text?.clear()
                        return true
                    }
                }
            }
            false
        }
        3 -> {
            val streamActivity = target as StreamActivity
            streamActivity.scaleDetector.onTouchEvent(event)
            streamActivity.rotateDetector.onTouchEvent(event)
            // Returning true keeps the whole gesture coming here, so both detectors see every
            // event.
            true
        }
        else -> {
            val tracker = target as TapTracker
            if (event.action == MotionEvent.ACTION_UP) {
                // A tap more than 300 ms after the previous one clears the flag before it is handled
                tracker.lastTapTime.let { last ->
                    val delta = SystemClock.uptimeMillis() - last
                    // A previous tap at 1000 and this one at 1250 give 250, keeping quickTap true
                    // from that tap; at 1400 the delta of 400 clears it, as a negative delta
                    // would.
                    if (delta !in 0..300) tracker.quickTap = false
                }
                tracker.onTap()
                tracker.quickTap = true
                tracker.lastTapTime = SystemClock.uptimeMillis()
            }
            false
        }
    }
}
