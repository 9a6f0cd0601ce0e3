/*
 * Both functions start a report upload: they call addPengaduan with the text parts and photo
 * parts, then observe the result with the activity as lifecycle owner. A ListenerObserver wraps a
 * ResultDispatcher. The two differ only in the activity type and the dispatcher code, 12 or 13.
 */
package app.albevan

import android.view.View
import app.dispatch.ListenerObserver
import B2.ResultDispatcher
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddSimpleActivity
import okhttp3.MultipartBody
import okhttp3.RequestBody

fun reportSubmitCoroutine(
    activity: ReportAddActivity, parts: Map<String, RequestBody>,
    photoParts: List<MultipartBody.Part?>,
    view: View?
) {
    val viewmodel = activity.lazyViewModel.value
    viewmodel.addPengaduan(
        parts,
        photoParts).observe(activity, ListenerObserver(
            ResultDispatcher(12, view, activity), 11))
}

fun simpleReportSubmitCoroutine(
    activity: ReportAddSimpleActivity, parts: Map<String, RequestBody>,
    photoParts: List<MultipartBody.Part?>,
    view: View?
) {
    activity.lazyViewModel.value.addPengaduan(parts, photoParts)
        .observe(activity, ListenerObserver(ResultDispatcher(13, view, activity), 11))
}
