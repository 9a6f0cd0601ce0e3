package app.auth

import android.view.View
import androidx.lifecycle.liveData
import app.account.CallbackObserver
import app.remote.Resource
import app.remote.ResetPasswordJob
import app.remote.SuperAppViewModel
import app.ui.callbacks.LazyInitializer
import B2.ResultDispatcher
import kotlinx.coroutines.Dispatchers
import lanvovan.melravo._superapp.activities.ForgotPasswordActivity

/** Asks the server for a password-reset link to [email]; the result comes back through B2.ResultDispatcher kind 8. */
fun sendPasswordReset(activity: ForgotPasswordActivity, email: String, view: View) {
    val viewModel = LazyInitializer(activity, 17).invoke() as SuperAppViewModel
    liveData<Resource<Any>>(Dispatchers.IO, 5000L) { ResetPasswordJob(viewModel, email).run(this) }
        .observe(activity, CallbackObserver(ResultDispatcher(8, activity, view), 4))
}
