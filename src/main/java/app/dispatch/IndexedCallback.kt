package app.dispatch

import android.view.View
import app.remote.Resource
import app.remote.Status
import lanvovan.melravo._superapp.activities.AllServicesActivity
import lanvovan.melravo._superapp.models.ResponseAllServices

/** Result observers; kind 12 shows the all-services list: the popular services, then every category's. */
class IndexedCallback(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> {
                val activity = target as AllServicesActivity
                val resource = value as Resource<ResponseAllServices>? ?: return Unit
                val binding = activity.binding
                binding.loading.visibility = if (resource.status == Status.LOADING) View.VISIBLE else View.GONE
                if (resource.status != Status.LOADING) binding.swipeRefresh.isRefreshing = false
                binding.layoutError.visibility = if (resource.status == Status.ERROR) View.VISIBLE else View.GONE
                if (resource.status == Status.ERROR) binding.textError.text = resource.message
                if (resource.status == Status.SUCCESS) {
                    val data = resource.data
                    activity.adapter.submitList(data?.populer.orEmpty() + data?.data.orEmpty().flatMap { it.layanan.orEmpty().filterNotNull() })
                }
            }
        }
        return Unit
    }
}
