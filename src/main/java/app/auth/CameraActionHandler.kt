/*
 * Turns the camera screen's user actions into changes on the shared CameraActivity. The integer
 * kind picks the action each time the handler is invoked as a one-argument function: 0 closes, 1
 * switches the camera, 2 cycles the flash, 3 handles a location result, 4 removes a photo, and any
 * other kind opens the photo sheet. The branches read and write the activity's fields and views
 * directly, such as type, isClosePressed, lensFacing, flashMode and photoFiles, so those must be
 * set up before a handler fires. Each lens or flash change is followed by bindCamera.
 */
package app.auth

import android.location.Location
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import app.main.listeners.DimStateListener
import app.ui.callbacks.LastLocationCallback
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.CameraActivity
import lanvovan.melravo.databinding.BottomSheetPhotosBinding
import app.permissions.CameraUtils
import java.io.File

/**
 * The argument type depends on kind: a View for 0, 1, 2 and the default, a nullable Location for 3
 * and a File for 4. A mismatched argument fails its cast with ClassCastException, so onDelete only
 * works on a handler built with kind 4.
 */
class CameraActionHandler(
    val activity: CameraActivity,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val view = p1 as View
                if (activity.type == "profile") {
                    // On a profile screen, isClosePressed decides what the button does. When
                    // false, it closes the activity. When true, it hides imageShow, brings back
                    // the viewfinder and capture button, restores the switch icon and clears the
                    // flag, so the next press closes.
                    if (activity.isClosePressed == false) {
                        activity.finish()
                    } else {
                        activity.imageShow!!.visibility = View.GONE
                        activity.viewFinder.visibility = View.VISIBLE
                        activity.binding.captureButton.visibility = View.VISIBLE
                        activity.binding.change.setImageDrawable(
                            ResourcesCompat.getDrawable(activity.resources, R.drawable.ic_baseline_cameraswitch_24, null)
                        )
                        activity.binding.captureButton.setEnabled(true)
                        activity.isClosePressed = false
                    }
                } else {
                    activity.finish()
                }
            }
            1 -> {
                val view = p1 as View
                if (activity.type == "profile") {
                    // This uses the same split as kind 0. When isClosePressed is false, the lens
                    // flips and the camera is rebound. When true, the button only restores the
                    // live view, also resetting the capture button image, and lensFacing is left
                    // unchanged.
                    if (activity.isClosePressed == false) {
                        // Any value other than front, back included, becomes front, and front
                        // becomes back.
                        activity.lensFacing = if (activity.lensFacing != CameraSelector.LENS_FACING_FRONT)
                            CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
                        activity.bindCamera()
                    } else {
                        activity.imageShow!!.visibility = View.GONE
                        activity.viewFinder.visibility = View.VISIBLE
                        activity.binding.captureButton.visibility = View.VISIBLE
                        activity.binding.change.setImageDrawable(
                            ResourcesCompat.getDrawable(activity.resources, R.drawable.ic_baseline_cameraswitch_24, null)
                        )
                        activity.binding.captureButton.setImageDrawable(
                            ResourcesCompat.getDrawable(activity.resources, R.drawable.img_button, null)
                        )
                        activity.binding.captureButton.setEnabled(true)
                        activity.isClosePressed = false
                    }
                } else {
                    activity.lensFacing = if (activity.lensFacing != CameraSelector.LENS_FACING_FRONT)
                        CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
                    activity.bindCamera()
                }
            }
            2 -> {
                val view = p1 as View
                // The mode cycles 0 to 2 to 1 and back to 0, showing the off, on and auto icon in
                // turn. For example, a mode of 1 becomes 0 with the auto icon. Any other value is
                // left unchanged, but the camera is still rebound.
                when (activity.flashMode) {
                    0 -> {
                        activity.flashMode = 2
                        activity.binding.cameraFlash.setImageDrawable(
                            ResourcesCompat.getDrawable(activity.resources, R.drawable.ic_baseline_flash_off_24, null)
                        )
                    }
                    1 -> {
                        activity.flashMode = 0
                        activity.binding.cameraFlash.setImageDrawable(
                            ResourcesCompat.getDrawable(activity.resources, R.drawable.ic_baseline_flash_auto_24, null)
                        )
                    }
                    2 -> {
                        activity.flashMode = 1
                        activity.binding.cameraFlash.setImageDrawable(
                            ResourcesCompat.getDrawable(activity.resources, R.drawable.ic_baseline_flash_on_24, null)
                        )
                    }
                }
                activity.bindCamera()
            }
            3 -> {
                val location = p1 as Location?
                if (location != null) {
                    val latitude: Double = location.latitude
                    val longitude: Double = location.longitude
                } else {
                    val callback = LastLocationCallback(activity)
                    // Asks for at most one update at balanced accuracy with a 1000 ms interval.
                    // The update is delivered on the main looper to LastLocationCallback, wrapped
                    // in LocationOnceCallback.
                    val request = LocationRequest.Builder(
                        Priority.PRIORITY_BALANCED_POWER_ACCURACY, 1000
                    ).setMaxUpdates(1).build()
                    val fusedLocationClient: FusedLocationProviderClient =
                        LocationServices.getFusedLocationProviderClient(activity)
                    fusedLocationClient.requestLocationUpdates(
                        request,
                        LocationOnceCallback(fusedLocationClient, callback),
                        Looper.getMainLooper()
                    )
                }
            }
            4 -> {
                val file = p1 as File
                activity.photoFiles.remove(file)
                activity.galleryAdapter.notifyDataSetChanged()

                // Removing the last photo shows the error image, hides the count and card, and
                // closes the sheet. Otherwise the newest remaining file becomes the thumbnail. For
                // example, deleting one of three photos shows the last of the other two and the
                // text "2".
                if (activity.photoFiles.isEmpty()) {
                    activity.binding.gallery.setImageResource(R.drawable.image_error)
                    activity.binding.titleText.visibility = View.GONE
                    activity.binding.cardContent.visibility = View.GONE
                    activity.bottomSheetPhotos.dismiss()
                } else {
                    val imageFile = activity.photoFiles.last()
                    Glide.with(activity).load(imageFile.absolutePath).centerCrop().error(
                        R.drawable.image_error
                    ).into(activity.binding.gallery)
                    activity.binding.titleText.setText(activity.photoFiles.size.toString())
                    activity.binding.titleText.visibility = View.VISIBLE
                }
            }
            else -> {
                val view = p1 as View
                // Profile screens never open the photo sheet. They start a gallery permission
                // request with an ImagePickHandler of kind 0 and return.
                if (activity.type == "profile") {
                    CameraUtils.requestPermissions(
                        activity,
                        listOf("gallery"),
                        activity.permissionLauncher,
                        ImagePickHandler(activity, 0))
                    return Unit
                }
                if (activity.photoFiles.isEmpty()) {
                    Toast.makeText(activity, "Foto tidak ada", Toast.LENGTH_SHORT).show()
                    return Unit
                }
                val bottomSheetBinding = BottomSheetPhotosBinding.inflate(activity.layoutInflater)
                activity.bottomSheetPhotos.setContentView(bottomSheetBinding.root)
                val behavior = activity.bottomSheetPhotos.behavior
                behavior.isDraggable = true
                // With a peek height of 0, a collapsed sheet shows nothing, so dragging it down
                // effectively hides it.
                behavior.peekHeight = 0

                val window = activity.bottomSheetPhotos.window!!
                val params = window.attributes
                // State 3 is BottomSheetBehavior.STATE_EXPANDED. If the sheet is already expanded,
                // the window dim is cleared at once rather than waiting for the listener.
                if (activity.bottomSheetPhotos.behavior.state == 3) {
                    params.dimAmount = 0f
                    window.attributes = params
                }
                val listener = DimStateListener(params, activity, 3)
                behavior.addBottomSheetCallback(listener)
                // The listener is removed on dismiss because the same sheet dialog, and so the
                // same behavior, is reused on every open. Without this, each open would add one
                // more callback.
                activity.bottomSheetPhotos.setOnDismissListener { behavior.removeBottomSheetCallback(listener) }

                bottomSheetBinding.gridView.adapter = activity.galleryAdapter
                activity.bottomSheetPhotos.setContentView(bottomSheetBinding.root)
                activity.bottomSheetPhotos.setCancelable(true)
                activity.bottomSheetPhotos.show()
            }
        }
        return Unit
    }

    /** The photo grid's delete button. */
    fun onDelete(file: File) = invoke(file)

}
