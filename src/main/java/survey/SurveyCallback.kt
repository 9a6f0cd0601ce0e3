package survey

import android.view.View
import android.widget.Toast
import app.remote.SurveiData
import lanvovan.melravo._superapp.activities.survei.SurveyActivity

/** The survey screen's observers: 0 internal list, 1 external list, 2 and 3 their errors, 4 loading. */
class SurveyCallback(private val activity: SurveyActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                activity.internalSection?.submitList((value as SurveiData?)?.internal.orEmpty())
                showState()
            }
            1 -> {
                activity.externalSection?.submitList((value as SurveiData?)?.eksternal.orEmpty())
                showState()
            }
            2, 3 -> (value as String?)?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
            else -> {
                val loading = value == true
                activity.isRefreshing = loading
                activity.binding.loading.visibility = if (loading) View.VISIBLE else View.GONE
                if (!loading) activity.binding.swipeRefresh.isRefreshing = false
                showState()
            }
        }
        return Unit
    }

    private fun showState() {
        activity.hasItems = activity.viewModel.internalSurveyLiveData.value?.internal.orEmpty().isNotEmpty() ||
            activity.viewModel.externalSurveyLiveData.value?.eksternal.orEmpty().isNotEmpty()
        activity.updateEmptyState()
    }
}
