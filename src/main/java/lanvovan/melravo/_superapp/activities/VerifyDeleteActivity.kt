package lanvovan.melravo._superapp.activities

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import api.ApiConfig
import app.account.CallbackObserver
import app.auth.VerifyDeleteClickListener
import app.auth.VerifyDeleteFlow
import app.auth.VerifyDeleteResultHandler
import app.remote.Resource
import app.remote.SuperAppViewModel
import app.remote.SuperAppViewModelFactory
import app.remote.removeByKeyFlow
import app.views.binding.FormScreenBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import lanvovan.melravo.R
import lanvovan.melravo.databinding.LayoutLoadingBottomSheetBinding

// Delete account, step 1: an OTP is sent to the user's email and checked before DeleteAccountActivity.
class VerifyDeleteActivity : AppCompatActivity() {
    lateinit var binding: FormScreenBinding
    lateinit var bottomSheetLoading: BottomSheetDialog
    var otpDigits: Array<out EditText> = emptyArray()
    val lazyViewModel = lazy {
        ViewModelProvider(this, SuperAppViewModelFactory(ApiConfig(this)))[SuperAppViewModel::class.java]
    }

    companion object {
        @JvmField
        val defaultValue = 0

        @JvmStatic
        fun collectOtp(activity: VerifyDeleteActivity, binding: FormScreenBinding): String = activity.getOtpCode(binding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bottomSheetLoading = BottomSheetDialog(this, R.style.BottomSheetDialogThemeLoading)
        bottomSheetLoading.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetLoading.setCancelable(false)
        bottomSheetLoading.setContentView(LayoutLoadingBottomSheetBinding.inflate(layoutInflater).root)
        binding.fab.setOnClickListener(VerifyDeleteClickListener(0, this))
        binding.buttonPrimary.setOnClickListener(VerifyDeleteClickListener(1, this))
        binding.toolbar.setOnClickListener(VerifyDeleteClickListener(2, this))
    }

    fun requestOtp(view: View) {
        VerifyDeleteFlow(this, view, null).invokeSuspend(Unit)
    }

    fun getOtpCode(binding: FormScreenBinding): String = otpDigits.joinToString("") { it.text.toString() }

    fun verifyOtp(code: String, view: View) {
        val viewModel = lazyViewModel.value
        liveData<Resource<Any?>>(Dispatchers.IO) { removeByKeyFlow(viewModel, code) }
            .observe(this, CallbackObserver(VerifyDeleteResultHandler(this, view, 1), 6))
    }
}
