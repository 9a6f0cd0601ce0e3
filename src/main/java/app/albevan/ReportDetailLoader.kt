/*
 * Loads a report by id through LoadingCoroutine, run in the activity view model's scope.
 */
package app.albevan

import androidx.lifecycle.viewModelScope
import app.remote.LoadingCoroutine
import lanvovan.melravo._superapp.activities.pengaduan.ReportDetailActivity
import kotlinx.coroutines.launch

class ReportDetailLoader(private val activity: ReportDetailActivity, private val aduanId:String){

	suspend operator fun invoke() {
		val viewModel = activity.viewModel
		// invoke returns once the coroutine is launched, and the work runs on for as long as the
		// view model lives.
		viewModel.viewModelScope.launch {
			LoadingCoroutine(viewModel, aduanId).run(this)
		}
	}

}
