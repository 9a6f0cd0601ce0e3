/*
 * Serves several result launchers of the profile editing screen with a single callback type, where
 * kind picks both the expected result type and its handling. An OK activity result reloads the
 * profile, a permission map goes to CameraUtils, another result triggers a permission recheck, and
 * a returned or picked image Uri is uploaded through a coroutine in the activity's lifecycleScope.
 * Each branch casts the raw result first.
 */
package app.auth

import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import app.permissions.CameraUtils

import lanvovan.melravo._superapp.activities.EditProfileActivity

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * kind must match the launcher this instance is registered with, because a mismatched result type
 * makes the cast in that branch throw ClassCastException.
 */
class ResultCallback(val activity: EditProfileActivity, val kind: Int) :ActivityResultCallback<Any?>{
    override fun onActivityResult(result: Any?) {
        when (this.kind) {
            0 -> {
                run {
                    var result2=result as ActivityResult
                    var activity=this.activity
                    // -1 is Activity.RESULT_OK, so a canceled or failed result leaves the profile
                    // as it is.
                    if (result2.resultCode == -1) {
                        activity.loadProfile()
                    }
                }
            }
            1 -> {
                run {
                    // Only the cast happens here; reading the map's entries is left to
                    // CameraUtils.
                    val map=result as Map<*, *>
                    var activity=this.activity
                    CameraUtils.handlePermissionResult(activity, map, activity.permissionLauncher)
                }
            }
            2 -> {
                run {
                    // The result code is ignored, so permissions are rechecked whether the
                    // launched screen succeeded or was canceled.
                    result as ActivityResult
                    var activity=this.activity
                    CameraUtils.checkPermissions(activity)
                }
            }
            3 -> {
                run {
                    val result2=result as ActivityResult
                    var activity=this.activity
                    if ((result2.resultCode == -1)) {
                        try {
                            val intent = result2.data
                            if (intent != null) {
                                SimpleDateFormat("EEE, dd MMM yyyy", Locale("in", "ID"))
                                SimpleDateFormat("HH:mm", Locale("in", "ID"))
                                mapOf(Pair("user_email", "user@example.com"),
                                    Pair("user_name", "John Doe"),
                                    Pair("user_id", "12345"))
                                val extras = intent.extras
                                val imageUri = if (extras != null) {
                                    try {
                                        // API 33 added the typed getParcelable(key, Class); older
                                        // releases use the untyped lookup.
                                        if (Build.VERSION.SDK_INT >= 33) {
                                            extras.getParcelable("data", Uri::class.java)
                                        } else {
                                            // If the untyped lookup gives null, the !! or the Uri
                                            // cast throws, and the catch below turns that into a
                                            // null Uri.
                                            extras.getParcelable<Uri>("data") ?: extras.get("data")!! as Uri
                                        }
                                    } catch (ex: Exception) {
                                        Log.e("GetBundleUri", "Error retrieving data from extras", ex)
                                        null
                                    }
                                } else {
                                    Log.e("GetBundleUri", "Error bundle not found")
                                    null
                                }

                                if (imageUri != null) {
                                    // uploadProfilePhoto suspends, so it runs in a coroutine that
                                    // is cancelled when the activity's lifecycle is destroyed.
                                    activity.lifecycleScope.launch { activity.uploadProfilePhoto(imageUri) } // Start suspending function
                                } else {
                                    Toast.makeText(activity, "photo not found", Toast.LENGTH_SHORT).show()
                                }

                            } else {
                                Toast.makeText(activity, "data not found", Toast.LENGTH_SHORT).show()
                            }

                        } catch (e: Exception) {
                            // Any other failure inside the OK branch is only logged and shows the
                            // user no message.
                            Log.e("Uri Error", e.message.toString())
                        }
                    } else {
                        // Every non-OK result code, such as a canceled capture, ends here with a
                        // toast.
                        Toast.makeText(activity, "batal mengambil photo", Toast.LENGTH_SHORT).show()
                    }

                }
            }
            else -> {
                // A null Uri is ignored without any feedback, while a non-null one is uploaded
                // just as in the extras branch.
                result as Uri?
                var activity=this.activity
                if (result != null) {
                    activity.lifecycleScope.launch { activity.uploadProfilePhoto(result) }// Start suspending function
                }
            }
        }
    }
}
