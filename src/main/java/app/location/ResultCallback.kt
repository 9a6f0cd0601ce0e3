/*
 * Fragment-side counterpart of the report activity's result router. `onComplete` starts location
 * updates when the settings check passes, opens the system dialog for failures the user can
 * resolve, and otherwise only shows a toast. `onActivityResult` casts its untyped input by `kind`.
 * Kind 1 handles the GPS dialog, kind 2 handles camera photo paths, kind 3 handles a permission
 * map, and any other kind handles a return from settings. Each instance must be registered with a
 * launcher that delivers the shape its kind casts to.
 */
package app.location

import android.app.Activity.RESULT_OK
import android.content.IntentSender
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import app.permissions.CameraUtils
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.io.File

class ResultCallback(
    val fragment: LocationFragment,
    val kind: Int
) : OnCompleteListener<LocationSettingsResponse>,
    ActivityResultCallback<Any?> {
    override fun onComplete(task: Task<LocationSettingsResponse>) {
        if (task.isSuccessful) {
            fragment.startLocationUpdates()
        } else if (task.exception !is ResolvableApiException) {
            // no dialog can turn location on (e.g. settings change unavailable): told as when the user declines
            Toast.makeText(fragment.requireContext(), "Harap aktifkan lokasi untuk mendapatkan lokasi", Toast.LENGTH_SHORT).show()
        } else {
            // The check above leaves only ResolvableApiException on this path.
            val exception = task.exception as ResolvableApiException
            try {
                val intentSenderRequest = IntentSenderRequest.Builder(
                    exception.resolution.intentSender
                ).build()
                // The answer returns as an ActivityResult through locationSettingsLauncher, which
                // is the shape kind 1 reads.
                fragment.locationSettingsLauncher.launch(intentSenderRequest)
            } catch (e: IntentSender.SendIntentException) {
                // A failure to send is only logged, so the user sees nothing.
                Log.e("Error GPS", e.toString())
            }
        }
    }

    override fun onActivityResult(input: Any?) {
        val f = fragment

        when (kind) {
            1 -> {
                val statusGps = input as ActivityResult

                when (statusGps.resultCode) {
                    RESULT_OK -> {
                        Toast.makeText(
                            f.requireContext(),
                            "GPS ON",
                            Toast.LENGTH_SHORT
                        ).show()
                        // This needs the fragment's view binding to be present, because `!!`
                        // throws if it has been cleared.
                        f.binding!!.labelThird.text = "Memperbarui lokasi..."
                        f.startLocationUpdates()
                    }

                    else -> {
                        Toast.makeText(
                            f.requireContext(),
                            "GPS OFF",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Declining the GPS dialog sends the user back to the fragment's own
                        // enable-location dialog.
                        f.showEnableLocationDialog()
                    }
                }
            }

            2 -> {
                val result = input as ActivityResult
                if (result.resultCode == RESULT_OK) {
                    try {
                        // Each string under "PHOTOS" is used as a file path.
                        val photosPath: ArrayList<String>? = result.data?.getStringArrayListExtra("PHOTOS")
                        if (!photosPath.isNullOrEmpty()) {
                            photosPath.forEach { uris ->
                                val file = File(uris)
                                // The cap is checked per file, not per batch. For example, with 3
                                // photos already held and 4 returned, the first 2 are added and a
                                // toast is shown for each of the other 2.
                                if (f.photoFiles.size < 5) {
                                    f.photoFiles.add(file)
                                    // The grid is refreshed after every single addition.
                                    f.adapterGridAddAdapter.notifyDataSetChanged()
                                } else {
                                    Toast.makeText(f.requireContext(), "Maksimal 5 foto", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }else{
                            Toast.makeText(f.requireContext(), "Photo list kosong", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        // Any exception ends the loop, but files added before it stay in
                        // photoFiles.
                        Log.e("Uri Error", e.message.toString())
                    }
                } else {
                    Toast.makeText(f.requireContext(), "batal mengambil photo", Toast.LENGTH_SHORT).show()
                }
            }

            3 -> {
                // Here kind 3 is the permission map, while the activity router uses kind 4 for it.
                val result = input as Map<String, Boolean>
                CameraUtils.handlePermissionResult(f.requireActivity(), result, f.settingsLauncher)
            }

            else -> {
                // Every remaining kind, including 0, is treated as a return from app settings.
                CameraUtils.onSettingsResult(f.requireActivity())
            }
        }

    }
}
