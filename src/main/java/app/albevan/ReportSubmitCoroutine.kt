package app.albevan

import android.view.View
import app.dispatch.ListenerObserver
import app.ui.callbacks.CallbackDispatcher
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddActivity
import okhttp3.MultipartBody
import okhttp3.RequestBody

fun reportSubmitCoroutine(
    activity: ReportAddActivity, parts: Map<String, RequestBody>,
    photoParts: List<MultipartBody.Part?>,
    view: View?
) {
    val viewmodel = activity.lazyData.value
    viewmodel.addPengaduan(
        parts,
        photoParts).observe(activity, ListenerObserver(
            CallbackDispatcher(12, view, activity), 11))
}
