/*
 * Connects the main activity to three callback interfaces: bottom-navigation selection, activity
 * results and Play Services task completion, with the branch number choosing the behaviour.
 * Navigation branches swap fragments and send users without a stored token to login. Result
 * branches pass GPS-dialog and permission outcomes to the activity or CameraUtils. Completion
 * branches react to a location-settings check or chain a Firebase Messaging token request.
 */
package app.main.listeners

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.util.Log
import android.view.MenuItem
import android.widget.Toast

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.LoginActivity
import lanvovan.melravo._superapp.ui.MainAppActivity

import completion.CompletionListener
import com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

import app.permissions.CameraUtils

class MainAppCallbacks(val activity: MainAppActivity, val branch: Int) :
    OnItemSelectedListener, ActivityResultCallback<Any?>, OnCompleteListener<Any?> {

    /**
     * Returning true lets the navigation bar mark the item selected; the login redirects return
     * false, so the tapped tab stays unselected while LoginActivity opens.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean = when (branch) {
        0 -> {
            val mapFragment = activity.mapFragment
            when (item.itemId) {
                R.id.navigation_feed -> {
                    if (activity.sharedManager.getToken() != null) { activity.showFragment(activity.feedFragment, false); true }
                    else { activity.startActivity(Intent(activity, LoginActivity::class.java)); false }
                }
                R.id.navigation_location -> { activity.showFragment(mapFragment, false); mapFragment.onTabSelected(); true }
                R.id.navigation_home -> { activity.showFragment(activity.homeFragment, false); true }
                R.id.navigation_account -> {
                    if (activity.sharedManager.getToken() != null) { activity.showFragment(activity.accountFragment, false); true }
                    else { activity.startActivity(Intent(activity, LoginActivity::class.java)); false }
                }
                else -> false
            }
        }
        1 -> MainAppActivity.onMenuItemSelected(activity, item)
        else -> {
            val mapFragment = activity.mapFragment
            when (item.itemId) {
                R.id.navigation_feed -> {
                    if (activity.sharedManager.getToken() != null) { activity.showFragment(activity.feedFragment, false); true }
                    else { activity.startActivity(Intent(activity, LoginActivity::class.java)); false }
                }
                R.id.navigation_location -> { activity.showFragment(mapFragment, false); mapFragment.onTabSelected(); true }
                R.id.navigation_lapor -> false
                R.id.navigation_home -> { activity.showFragment(activity.homeFragment, false); true }
                R.id.navigation_account -> {
                    if (activity.sharedManager.getToken() != null) { activity.showFragment(activity.accountFragment, false); true }
                    else { activity.startActivity(Intent(activity, LoginActivity::class.java)); false }
                }
                else -> false
            }
        }
    }

    override fun onActivityResult(activityResult: Any?) {
        when (branch) {
            // With RESULT_OK the activity is told GPS is on; any other code, including a cancel,
            // shows GPS OFF and disables.
            2 -> { if ((activityResult as ActivityResult).resultCode == Activity.RESULT_OK) { Toast.makeText(activity, "GPS ON", Toast.LENGTH_SHORT).show(); activity.onGpsEnabled() } else { Toast.makeText(activity, "GPS OFF", Toast.LENGTH_SHORT).show(); activity.onGpsDisabled() } }
            // Expects the result to be a map from permission name to grant state, which goes to
            // CameraUtils along with the settings launcher.
            4 -> { CameraUtils.handlePermissionResult(activity, activityResult as Map<String, Boolean>, activity.settingsLauncher) }
            else -> {
                // The cast throws ClassCastException for a non-ActivityResult; the result's
                // content is otherwise unused.
                activityResult as ActivityResult
                CameraUtils.onSettingsResult(activity)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (branch) {
            // On failure, a ResolvableApiException carrying an intent sender opens the resolution
            // through locationSettingsLauncher. Any other failure only shows GPS OFF, and a
            // SendIntentException is logged instead of thrown.
            3 -> { if (task.isSuccessful) activity.onGpsEnabled() else { try { (task.exception as? ResolvableApiException)?.resolution?.intentSender?.let { intentSender -> activity.locationSettingsLauncher.launch(IntentSenderRequest.Builder(intentSender).setFillInIntent(null).setFlags(0, 0).build()) } ?: Toast.makeText(activity, "GPS OFF", Toast.LENGTH_SHORT).show() } catch (e: IntentSender.SendIntentException) { Log.d("GPS", "Error getting location settings resolution: ${e.message}") } } }
            else -> {
                // Acts only on success and passes this task's result, possibly null, into the
                // CompletionListener for a fresh token request; failures are ignored.
                if (task.isSuccessful) (task.result as String?).let { token ->
                    val messaging = FirebaseMessaging.getInstance()
                    messaging.token.addOnCompleteListener(CompletionListener(1, activity, token))
                }
            }
        }
    }
}
