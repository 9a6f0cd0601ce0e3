/*
 * Routes two kinds of result for the report-adding activity, with `kind` choosing which result an
 * instance expects. `onComplete` receives the location-settings check: on success it reads the
 * location, on a failure the user can resolve it opens the system dialog, and on any other failure
 * it shows the activity's location sheet. `onActivityResult` takes an untyped input and casts it
 * to the shape its `kind` expects, so each instance must be registered with a launcher that
 * delivers that shape. A mismatched shape throws ClassCastException.
 */
package app.albevan

import android.app.Activity.RESULT_OK
import android.content.IntentSender
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.lifecycleScope
import app.permissions.CameraUtils
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddSimpleActivity
import kotlinx.coroutines.launch
import java.io.File

class ReportAddResultCallback(
    val activity: ReportAddSimpleActivity,
    val kind: Int
) : OnCompleteListener<LocationSettingsResponse>,
    ActivityResultCallback<Any?> {
    override fun onComplete(task: Task<LocationSettingsResponse>) {
        if (task.isSuccessful) {
            activity.getLocation()
        } else if (task.exception !is ResolvableApiException) {
            // no dialog can turn location on (e.g. settings change unavailable): the sheet that asks for it
            activity.intentDialog()
        } else {
            // The branch above already ruled out every other exception type, so this cast holds.
            val exception = task.exception as ResolvableApiException
            try {
                val intentSenderRequest = IntentSenderRequest.Builder(
                    exception.resolution.intentSender
                ).build()
                // The system dialog's answer returns as an ActivityResult, which is the shape the
                // kind 1 branch reads.
                activity.locationPermissionLauncher.launch(intentSenderRequest)
            } catch (e: IntentSender.SendIntentException) {
                // Only a failure to send the dialog is caught here, and it is logged without
                // telling the user.
                Log.e("Error GPS", e.toString())
            }
        }
    }

    override fun onActivityResult(input: Any?) {
        val act = activity
        when (kind) {
            1 -> {
                // Kind 1 reads the answer from the GPS dialog.
                val statusGps = input as ActivityResult
                when (statusGps.resultCode) {
                    RESULT_OK -> {
                        Toast.makeText(act, "GPS ON", Toast.LENGTH_SHORT).show()
                        act.getLocation()
                    }

                    else -> {
                        Toast.makeText(act, "GPS OFF", Toast.LENGTH_SHORT).show()
                        // If the user declines, the same sheet opens as for a failure that cannot
                        // be resolved.
                        act.intentDialog()
                    }
                }
            }

            2 -> {
                val result = input as ActivityResult
                if (result.resultCode == RESULT_OK) {
                    try {
                        // Each entry under "PHOTOS" is treated as a file path. This branch puts no
                        // limit on how many are added.
                        val photosPath: ArrayList<String>? =
                            result.data?.getStringArrayListExtra("PHOTOS")
                        if (!photosPath.isNullOrEmpty()) {
                            photosPath.forEach { uris ->
                                val file = File(uris)
                                act.setImage(file)
                            }
                        } else {
                            Toast.makeText(act, "Photo list kosong", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        // An exception stops the loop partway, but images already passed to
                        // setImage stay added.
                        Log.e("Uri Error", e.message.toString())
                    }
                } else {
                    Toast.makeText(act, "batal mengambil photo", Toast.LENGTH_SHORT).show()
                }
            }

            3 -> { // MULTI PICKER
                // The list is cast unchecked, so a List<Uri> is assumed and its elements are not
                // checked here.
                val uris = input as List<Uri>

                if (uris.isEmpty()) {
                    Toast.makeText(act, "Tidak ada foto dipilih", Toast.LENGTH_SHORT).show()
                    // This returns from onActivityResult itself, so no coroutine is started for an
                    // empty selection.
                    return
                }

                // Files are converted in list order inside the activity's lifecycle scope. A URI
                // that yields no file is skipped without a message.
                act.lifecycleScope.launch {
                    uris.forEach { uri ->
                        val file = CameraUtils.getFileFromUri(act, uri)
                        if (file != null) {
                            act.setImage(file)
                        }
                    }
                }
            }

            4 -> {
                val result = input as Map<String, Boolean>
                // The map holds permission names against whether each was granted. The settings
                // launcher is passed along so the handler can send the user to app settings.
                CameraUtils.handlePermissionResult(act, result, act.settingsLauncher)
            }

            else -> {
                // Every other kind, including 0 and values above 4, is treated as a return from
                // the settings screen.
                CameraUtils.onSettingsResult(act)
            }
        }
    }
}
