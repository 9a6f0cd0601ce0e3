package lanvovan.melravo._superapp.activities

import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.credentials.GetCredentialResponse
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import B2.ResultDispatcher
import app.account.CallbackObserver
import app.auth.LoginClickListener
import app.auth.LoginSubmitFlow
import app.remote.SuperAppViewModel
import app.remote.googleLogin
import app.ui.callbacks.LazyInitializer
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lanvovan.melravo.R
import lanvovan.melravo._superapp.models.DataUser
import lanvovan.melravo._superapp.models.auth.LoginGoogleRequest
import lanvovan.melravo._superapp.models.auth.RequestAuth
import lanvovan.melravo._superapp.models.auth.ResponseAuth
import lanvovan.melravo._superapp.models.auth.ResponseLoginGoogle
import lanvovan.melravo.databinding.ActivityLoginAppBinding
import lanvovan.melravo.databinding.BottomSheetLoadingBinding
import session.SessionManager

/** Log in with email and password (or Google); on success the session is kept and the main screen opens. */
class LoginActivity : AppCompatActivity() {
    val lazyViewModel = lazy(LazyInitializer(this, 17))

    lateinit var binding: ActivityLoginAppBinding
    lateinit var bottomSheetLoading: BottomSheetDialog
    lateinit var sharedManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityLoginAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedManager = SessionManager(this)

        bottomSheetLoading = BottomSheetDialog(this, R.style.BottomSheetDialogThemeLoading)
        val loadingBinding = BottomSheetLoadingBinding.inflate(LayoutInflater.from(this))
        with(bottomSheetLoading) {
            behavior.isHideable = true
            behavior.peekHeight = 0
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            setCancelable(false)
            setContentView(loadingBinding.root)
        }

        binding.fabBack.setOnClickListener(LoginClickListener(this, 0))
        binding.googleButton.setOnClickListener(LoginClickListener(this, 1))
        binding.loginButton.setOnClickListener(LoginClickListener(this, 2))
        binding.forgotPassword.setOnClickListener(LoginClickListener(this, 3))
        binding.registerLink.setOnClickListener(LoginClickListener(this, 4))
    }

    /** Checks the fields, then signs in; the result comes back through B2.ResultDispatcher kind 9. */
    fun attemptLogin(view: View) {
        binding.emailLayout.error = ""
        binding.passwordLayout.error = ""

        val email = binding.emailInput.text?.trim().toString()
        val password = binding.passwordInput.text?.trim().toString()

        when {
            email.isEmpty() -> binding.emailLayout.error = "Email tidak boleh kosong"
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> binding.emailLayout.error = "Email tidak valid"
            password.isEmpty() -> binding.passwordLayout.error = "Password tidak boleh kosong"
            else -> lifecycleScope.launch(
                block = LoginSubmitFlow(this, RequestAuth(email, password), view, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bottomSheetLoading.dismiss()
    }

    companion object {
        /** Signs in with the Google ID token of [result]; the answer, as a log in's, goes to B2.ResultDispatcher kind 9. */
        @JvmStatic
        fun handleCredentialResponse(activity: LoginActivity, result: GetCredentialResponse) {
            Log.d("SignIn", "Credential received: ${result.credential.type}")
            val request = LoginGoogleRequest(GoogleIdTokenCredential.createFrom(result.credential.data).idToken)
            val vm = activity.lazyViewModel.value as SuperAppViewModel
            liveData(Dispatchers.IO) { vm.googleLogin(request, this) }.map { answer ->
                answer.copy(data = (answer.data as ResponseLoginGoogle?)?.run {
                    ResponseAuth(code, success, message, accessToken, tokenType,
                        DataUser(id = user?.id?.toIntOrNull(), name = user?.name, email = user?.email))
                })
            }.observe(activity, CallbackObserver(ResultDispatcher(9, activity.binding.googleButton, activity), 4))
        }
    }
}
