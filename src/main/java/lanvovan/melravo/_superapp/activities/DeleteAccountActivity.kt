package lanvovan.melravo._superapp.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import api.ApiConfig
import app.auth.DeleteAccountClickListener
import app.remote.SuperAppViewModel
import app.remote.SuperAppViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import lanvovan.melravo.R
import lanvovan.melravo.databinding.ActivityDeleteAccountBinding
import lanvovan.melravo.databinding.LayoutLoadingBottomSheetBinding

// Delete account, step 2 (after the OTP): confirm, then the account is deleted and the app restarts signed out.
class DeleteAccountActivity : AppCompatActivity() {
    lateinit var bottomSheetLoading: BottomSheetDialog
    val lazyViewModel = lazy {
        ViewModelProvider(this, SuperAppViewModelFactory(ApiConfig(this)))[SuperAppViewModel::class.java]
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bottomSheetLoading = BottomSheetDialog(this, R.style.BottomSheetDialogThemeLoading)
        bottomSheetLoading.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetLoading.setCancelable(false)
        bottomSheetLoading.setContentView(LayoutLoadingBottomSheetBinding.inflate(layoutInflater).root)
        binding.fabBack.setOnClickListener(DeleteAccountClickListener(this, 0))
        binding.buttonDelete.setOnClickListener(DeleteAccountClickListener(this, 1))
        binding.buttonCancel.setOnClickListener(DeleteAccountClickListener(this, 2))
    }
}
