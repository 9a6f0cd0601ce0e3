package app.dispatch

import android.view.View
import app.remote.Resource
import app.remote.Status
import lanvovan.melravo._superapp.activities.DetailCategoryActivity
import lanvovan.melravo._superapp.models.ResponseCategoryDetail

/** Result observers; kind 13 shows one category: its name and services. */
class CallbackDispatcher(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> {
                val activity = target as DetailCategoryActivity
                val resource = value as Resource<ResponseCategoryDetail>? ?: return Unit
                val b = activity.binding
                b.loading.visibility = if (resource.status == Status.LOADING) View.VISIBLE else View.GONE
                if (resource.status != Status.LOADING) b.swipeRefresh.isRefreshing = false
                b.layoutError.visibility = if (resource.status == Status.ERROR) View.VISIBLE else View.GONE
                if (resource.status == Status.ERROR) b.textError.text = resource.message
                if (resource.status == Status.SUCCESS) {
                    b.textTitle.text = resource.data?.data?.namaKategori
                    activity.adapter.submitList(resource.data?.data?.layanan.orEmpty())
                }
            }
        }
        return Unit
    }
}
