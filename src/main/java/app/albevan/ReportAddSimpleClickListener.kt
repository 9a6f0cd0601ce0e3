/*
 * Handles the click actions of the single-page report form. Action 0 requests location permission
 * and continues with ReportAddSimpleAction action 1. Action 1 goes back, and action 2 validates
 * every field and submits the report. Any other value opens a LocationPickerSheet, seeded with the
 * current coordinates when they are known. Submission writes the form into the view model's
 * reportData first, then builds multipart parts from it, so the data must be filled in before
 * toReportParts runs.
 */
package app.albevan

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.location.LocationCallback
import app.permissions.CameraUtils
import app.report.toReportParts
import app.utils.ToastUtils
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddSimpleActivity
import kotlinx.coroutines.launch

class ReportAddSimpleClickListener(
    private val activity: ReportAddSimpleActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // request location permission
                CameraUtils.requestPermissions(
                    activity,
                    listOf("location"),
                    activity.cameraPermissionLauncher, ReportAddSimpleAction(activity, 1)
                )
            }

            1 -> {
                // go back
                activity.onBackPressedDispatcher.onBackPressed()
            }

            2 -> {
                // The lazy holder is read through .value only on the success path, so a failed
                // validation never touches the view model.
                val viewmodel = activity.lazyViewModel
                // The view is captured as non-null before the coroutine launches; a null view
                // throws here.
                val clickedView = view!!

                // reset previous errors
                activity.binding.titleLayout.error = ""
                activity.binding.descriptionLayout.error = ""
                activity.binding.photoLayout.error = ""
                activity.binding.locationDetailLayout.error = ""
                // specify all form input
                val title = activity.binding.titleInput.text?.trim().toString()
                val description = activity.binding.descriptionInput.text?.trim().toString()
                val detail = activity.binding.locationDetailInput.text?.trim().toString()

                // Fields are checked in this order: title, description, location, photos, location
                // detail; only the first failure is shown.
                if (title.isEmpty()) {
                    activity.binding.titleLayout.error = "Judul laporan tidak boleh kosong"
                    ToastUtils.showToast(activity, "Judul laporan tidak boleh kosong")
                } else if (description.isEmpty()) {
                    activity.binding.descriptionLayout.error = "Detail Laporan tidak boleh kosong"
                    ToastUtils.showToast(activity, "Detail Laporan tidak boleh kosong")
                } else if (activity.currentLocation == null) {
                    // There is no input layout for the location, so this failure only shows a
                    // toast.
                    ToastUtils.showToast(activity, "Lokasi belum ada, pastikan GPS aktif")
                } else if (activity.photos.isEmpty()) {
                    activity.binding.photoLayout.error = "Foto aduan tidak boleh kosong"
                    ToastUtils.showToast(activity, "Foto aduan tidak boleh kosong")
                } else if (detail.isEmpty()) {
                    activity.binding.locationDetailLayout.error = "Detail Lokasi tidak boleh kosong"
                    ToastUtils.showToast(activity, "Detail Lokasi tidak boleh kosong")
                } else {
                    // append into data state
                    val appending = viewmodel.value.reportData
                    appending.title = title
                    appending.description = description
                    appending.latitude = activity.currentLocation!!.latitude
                    appending.longitude = activity.currentLocation!!.longitude
                    // addressDetail stores the raw, untrimmed text, while the check above used the
                    // trimmed value.
                    appending.addressDetail = activity.binding.locationDetailInput.text?.toString()
                    appending.address = "${activity.binding.addressInput.text} - Detail Alamat: ${activity.binding.locationDetailInput.text?.toString()}"
                    appending.photoFiles = activity.photos

                    // proses change to multi part
                    val (parts, photoParts) = viewmodel.value.reportData.toReportParts()
                    // execute network request
                    activity.lifecycleScope.launch {
                        simpleReportSubmitCoroutine(activity, parts, photoParts, clickedView)
                    }
                }
            }

            else -> {
                val dialog = LocationPickerSheet().apply {
                    // The picked location comes back through LocationCallback with action 3, bound
                    // to this listener's activity.
                    onLocationPicked = LocationCallback(this@ReportAddSimpleClickListener.activity,3)
                    arguments = Bundle().apply {
                        // Without a current location the bundle stays empty, so the sheet gets no
                        // "lat" or "lng" keys.
                        this@ReportAddSimpleClickListener.activity.currentLocation?.let {
                            putDouble("lat", it.latitude)
                            putDouble("lng", it.longitude)
                        }
                    }
                }
                // The fragment manager registers the sheet under the tag "PickLocation".
                dialog.show(activity.supportFragmentManager, "PickLocation")
            }
        }
    }
}
