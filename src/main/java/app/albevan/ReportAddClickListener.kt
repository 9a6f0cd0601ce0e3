/*
 * Handles the button clicks of the multi-step report form, and the action number fixed at
 * construction picks the behaviour. Action 0 goes back, action 1 validates the current pager page
 * and then moves forward or submits, and any other value steps back one page. Page 0 is checked as
 * the location page and writes location, address and photos into the view model's reportData. Page
 * 1 is checked as the title and description page, then turns the shared report data into multipart
 * parts and hands them to reportSubmitCoroutine. Each page's fragment is found through
 * ViewPager2's "f" + position tag, so validation only runs when that fragment exists and has the
 * expected type.
 */
package app.albevan

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.report.toReportParts
import app.location.LocationFragment
import app.location.ReportStepFragment
import tasks.RunnableTask
import app.utils.ToastUtils
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddActivity
import kotlinx.coroutines.launch

/**
 * One instance is attached per button, so the action never changes after construction.
 */
class ReportAddClickListener(
    private val activity: ReportAddActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden before validation runs; a null view throws here.
                inputMethodManager.hideSoftInputFromWindow(view!!.windowToken, 0)

                val current = activity.binding.viewPager.currentItem
                // ViewPager2 tags its page fragments with "f" + position
                val fragment = activity.supportFragmentManager
                    .findFragmentByTag("f" + activity.binding.viewPager.currentItem)
                // Position 0 is handled as the location page, and position 1 as the details page;
                // any other position does nothing on this click.
                if (current != 0) {
                    if (current == 1 && fragment is ReportStepFragment) {
                        // makes sure the shared view model is created
                        fragment.viewModel
                        // Old errors are cleared first, so after this click only the field that
                        // fails now shows a message.
                        fragment.binding.titleLayout.error = ""
                        fragment.binding.descriptionLayout.error = ""
                        val title = fragment.binding.titleInput.text?.trim().toString()
                        val description = fragment.binding.descriptionInput.text?.trim().toString()

                        // The first empty field wins: if both title and description are empty,
                        // only the title error and its toast appear.
                        if (title.isEmpty()) {
                            fragment.binding.titleLayout.error = "Judul laporan tidak boleh kosong"
                            ToastUtils.showFragmentToast(fragment, "Judul laporan tidak boleh kosong")
                        } else if (description.isEmpty()) {
                            fragment.binding.descriptionLayout.error = "Detail Laporan tidak boleh kosong"
                            ToastUtils.showFragmentToast(fragment, "Detail Laporan tidak boleh kosong")
                        } else {
                            val appending = fragment.viewModel.reportData
                            appending.title = title
                            appending.description = description
                            // The parts come from the activity's view model rather than the
                            // fragment's, so the submission relies on both holding the same
                            // reportData that was just filled in.
                            val (parts, photoParts) = activity.lazyViewModel.value.reportData.toReportParts()
                            // The launch is tied to the activity's lifecycleScope, so it is
                            // cancelled if the activity is destroyed.
                            activity.lifecycleScope.launch {
                                reportSubmitCoroutine(activity, parts, photoParts, view)
                            }
                        }
                    }
                } else if (fragment is LocationFragment) {
                    val reportData = fragment.viewModel.reportData
                    fragment.binding.photoLayout.error = ""
                    fragment.binding.locationDetailLayout.error = ""
                    fragment.binding.districtLayout.error = ""
                    val detail = fragment.binding.locationDetailInput.text?.trim().toString()

                    // The location has no input layout, so a missing location is reported only by
                    // a toast.
                    if (fragment.currentLocation == null) {
                        ToastUtils.showFragmentToast(fragment, "Lokasi belum ada, pastikan GPS aktif")
                    } else if (fragment.photos.isEmpty()) {
                        fragment.binding.photoLayout.error = "Foto aduan tidak boleh kosong"
                        ToastUtils.showFragmentToast(fragment, "Foto aduan tidak boleh kosong")
                    } else if (detail.isEmpty()) {
                        fragment.binding.locationDetailLayout.error = "Detail Lokasi tidak boleh kosong"
                        ToastUtils.showFragmentToast(fragment, "Detail Lokasi tidak boleh kosong")
                    } else if (reportData.kecId != null && reportData.kelId != null) {
                        val appending = fragment.viewModel.reportData
                        appending.latitude = fragment.currentLocation!!.latitude
                        appending.longitude = fragment.currentLocation!!.longitude
                        appending.addressDetail = fragment.binding.locationDetailInput.text?.toString()
                        // For example, address "Jl. Merdeka" with detail "No 5" becomes "Jl.
                        // Merdeka - Detail Alamat: No 5"; addressDetail keeps the untrimmed text,
                        // while the check above used trimmed text.
                        appending.address = "${fragment.binding.addressInput.text} - Detail Alamat: ${fragment.binding.locationDetailInput.text?.toString()}"
                        appending.photoFiles = fragment.photos

                        activity.binding.scrollView.post(RunnableTask(activity, 18))
                        val next = activity.binding.viewPager.currentItem
                        // Advancing from page 0 leads to page 1, where the report is submitted.
                        activity.binding.viewPager.setCurrentItem(next + 1)
                    } else {
                        fragment.binding.districtLayout.error = "Kecamatan atau kelurahan belum di pilih"
                        ToastUtils.showFragmentToast(fragment, "Kecamatan atau kelurahan belum di pilih")
                    }
                }
            }

            else -> {

                activity.binding.scrollView.post(RunnableTask(activity, 18))
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view!!.windowToken, 0)

                val current = activity.binding.viewPager.currentItem
                // This guard keeps the pager on page 0 instead of asking for a negative page.
                if (current > 0) {
                    activity.binding.viewPager.setCurrentItem(current - 1)
                }
            }
        }
    }
}
