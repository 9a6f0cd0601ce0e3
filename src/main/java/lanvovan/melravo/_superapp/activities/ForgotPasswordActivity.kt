/*
 * Builds the password-recovery screen: it inflates the layout, pads it for the system bars and
 * prepares a loading bottom sheet that opens fully and that the user cannot cancel. The submit
 * button gets a ForgotPasswordClickListener built with this activity. A back callback finishes the
 * activity, and onDestroy dismisses the sheet.
 */
package lanvovan.melravo._superapp.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.auth.ForgotPasswordClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import lanvovan.melravo.R
import lanvovan.melravo.databinding.ActivityForgotPasswordAppBinding
import lanvovan.melravo.databinding.LayoutLoadingBottomSheetBinding
import util.WindowInsetsHelper
import java.text.SimpleDateFormat
import java.util.Locale

class ForgotPasswordActivity() : AppCompatActivity() {

    /**
     * Set in onCreate; reading it before then throws, because it is lateinit.
     */
    lateinit var binding: ActivityForgotPasswordAppBinding
    /**
     * Visible outside the class. It is set in onCreate, and onDestroy relies on that, since
     * reading a lateinit property that was never set throws.
     */
    lateinit var bottomSheetLoading: BottomSheetDialog
    private val lazyDelegate = lazy { ActivityForgotPasswordAppBinding.inflate(layoutInflater).also { binding = it } }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityForgotPasswordAppBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val prefSession: SharedPreferences =
            getSharedPreferences(getString(R.string.prefSession), Context.MODE_PRIVATE)
        val prefUser: SharedPreferences =
            getSharedPreferences(getString(R.string.prefUser), Context.MODE_PRIVATE)
        val prefIntro: SharedPreferences =
            getSharedPreferences(getString(R.string.prefIntro), Context.MODE_PRIVATE)
        val deviceId: SharedPreferences =
            getSharedPreferences(getString(R.string.prefDevice), Context.MODE_PRIVATE)

        val deviceIdEditor: SharedPreferences.Editor = deviceId.edit()
        val prefSessionEditor: SharedPreferences.Editor = prefSession.edit()
        val prefUserEditor: SharedPreferences.Editor = prefUser.edit()
        val prefIntroEditor: SharedPreferences.Editor = prefIntro.edit()

        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        val date = SimpleDateFormat("EEE, dd MMM yyyy", Locale("in", "ID"))
        val time = SimpleDateFormat("HH:mm", Locale("in", "ID"))

        val parameter = mapOf(
            Pair("user_email", "user@example.com"),
            Pair("user_name", "John Doe"),
            Pair("user_id", "12345"),
        )

        WindowInsetsHelper.applyTo(binding.root)
        // Goes through the dispatcher instead of calling finish directly, so the callback
        // registered at the end of onCreate handles this tap the same way as a system back
        // gesture.
        binding.fabBack.setOnClickListener { view ->
            onBackPressedDispatcher.onBackPressed()
        }

        bottomSheetLoading = BottomSheetDialog(this@ForgotPasswordActivity, R.style.BottomSheetDialogThemeLoading)
        val bindingBottomSheet =
            LayoutLoadingBottomSheetBinding.inflate(LayoutInflater.from(this@ForgotPasswordActivity))
        val bottomSheetBehaviorLoading = bottomSheetLoading.behavior

        // A peek height of 0 together with STATE_EXPANDED makes the sheet open fully instead of
        // stopping at a partial height.
        bottomSheetBehaviorLoading.apply {
            isHideable = true
            peekHeight = 0
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Back presses and taps outside do not close the sheet; only code can dismiss it.
        bottomSheetLoading.setCancelable(false)
        bottomSheetLoading.setContentView(bindingBottomSheet.root)

        binding.buttonForget.setOnClickListener(ForgotPasswordClickListener(this, 1))
        // Without LinkMovementMethod, links in this text are drawn but do not respond to taps.
        binding.linkPrivacyTerm.movementMethod = LinkMovementMethod.getInstance()

        // Registered with this activity as lifecycle owner, so it is active while the activity is
        // at least started, and each back press then finishes the activity.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        this.onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the sheet so a dialog still showing does not outlive the window of the
        // destroyed activity.
        bottomSheetLoading.dismiss()
    }

}
