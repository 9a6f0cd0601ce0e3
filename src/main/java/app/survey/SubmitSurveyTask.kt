package app.survey

import android.widget.Toast
import androidx.lifecycle.liveData
import app.remote.Resource
import app.remote.Status
import app.remote.sendSurvey
import app.tasks.SurveyFormHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import lanvovan.melravo._superapp.activities.survei.SurveyActivity
import lanvovan.melravo._superapp.models.survei.RequestSendSurvei
import kotlin.coroutines.Continuation

/** Sends a rating (sendSurvey): the loading sheet while it goes, then the rating sheet closes and the list reloads. */
class SubmitSurveyTask(
    val activity: SurveyActivity,
    val request: RequestSendSurvei,
    val binding: SurveyFormHolder,
    val dialog: BottomSheetDialog,
    val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        liveData<Resource<Any>> { activity.viewModel.sendSurvey(this, request) }.observe(activity) { state ->
            when (state.status) {
                Status.LOADING -> {
                    binding.buttonSave.isEnabled = false
                    activity.bottomSheetLoading.show()
                }
                Status.SUCCESS -> {
                    activity.bottomSheetLoading.dismiss()
                    dialog.dismiss()
                    activity.loadSurveys()
                }
                Status.ERROR -> {
                    activity.bottomSheetLoading.dismiss()
                    binding.buttonSave.isEnabled = true
                    Toast.makeText(activity, state.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
