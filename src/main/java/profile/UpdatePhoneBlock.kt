package profile

import androidx.lifecycle.liveData
import app.account.CallbackObserver
import app.dispatch.ActionDispatcher
import app.remote.Resource
import app.remote.UpdateProfileJob
import app.views.binding.LoginFieldsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import lanvovan.melravo._superapp.activities.EditProfileActivity
import lanvovan.melravo._superapp.models.RequestUpdateProfile

// Saves the WhatsApp number from the edit-profile sheet; ActionDispatcher kind 3 shows the result.
class UpdatePhoneBlock(
    private val activity: EditProfileActivity,
    private val request: RequestUpdateProfile,
    private val binding: LoginFieldsBinding,
    private val sheet: BottomSheetDialog,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        liveData<Resource<Any>>(Dispatchers.IO) { UpdateProfileJob(activity.superAppViewModel, request).run(this) }
            .observe(activity, CallbackObserver(ActionDispatcher(binding, activity, sheet, 3), 6))
    }
}
