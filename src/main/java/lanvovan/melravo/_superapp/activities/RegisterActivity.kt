/*
 * Sets up the registration screen: the register layout is inflated, the email-verification layout
 * is bound onto the same view tree, and insets, buttons, links and back presses are handed to
 * helper objects. A loading bottom sheet that the user cannot dismiss is built and kept in a
 * public field, and onDestroy dismisses it.
 */
package lanvovan.melravo._superapp.activities

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import app.auth.RegisterClickListener
import app.firebase.MultiplexedCallback
import app.ui.callbacks.LazyInitializer
import app.ui.callbacks.OnBackPressed
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import lanvovan.melravo.R
import lanvovan.melravo.databinding.ActivityRegisterAppBinding
import lanvovan.melravo.databinding.BottomSheetLoadingBinding
import lanvovan.melravo.databinding.LayoutVerifyEmailBinding
import util.WindowInsetsHelper
import java.text.SimpleDateFormat
import java.util.Locale

class RegisterActivity : AppCompatActivity() {
    /**
     * LazyInitializer builds the value the first time it is read, and only once, because the
     * default lazy mode is synchronized.
     */
    val lazyViewModel = lazy(LazyInitializer(this, 18))

    lateinit var bottomSheetLoading: BottomSheetDialog

    lateinit var binding: ActivityRegisterAppBinding
    lateinit var verifyBinding: LayoutVerifyEmailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityRegisterAppBinding.inflate(layoutInflater)
        // bind finds the verify-email views inside the register root, so both bindings share one
        // view tree.
        verifyBinding = LayoutVerifyEmailBinding.bind(binding.root)
        setContentView(binding.root)

        val pref = getSharedPreferences(getString(R.string.prefSession), Context.MODE_PRIVATE)
        val user = getSharedPreferences(getString(R.string.prefUser), Context.MODE_PRIVATE)
        val intro = getSharedPreferences(getString(R.string.prefIntro), Context.MODE_PRIVATE)
        val device = getSharedPreferences(getString(R.string.prefDevice), Context.MODE_PRIVATE)
        val uid = device.edit()
        val session = pref.edit()
        val editUser = user.edit()
        val editIntro = intro.edit()
        //        Edge to Edge
        val container = binding.gridView
        val callback = MultiplexedCallback(29)
        // The typed val makes the compiler check that MultiplexedCallback is an insets listener,
        // and the listener then takes over inset handling for gridView.
        val listener: OnApplyWindowInsetsListener = callback
        ViewCompat.setOnApplyWindowInsetsListener(container, listener)
        val weekDayFormat = SimpleDateFormat("EEE, dd MMM yyyy", Locale("in", "ID"))
        val timeFormat = SimpleDateFormat("HH:mm", Locale("in", "ID"))

        // Example for setting user properties
        val userProperties = mapOf(
            "user_email" to "user@example.com",
            "user_name" to "John Doe",
            "user_id" to "12345"
        )
        val scrollView = binding.root
        WindowInsetsHelper.applyTo(scrollView)
        // Each button gets its own RegisterClickListener, told apart only by the integer 0, 1 or
        // 2.
        binding.fabBack.setOnClickListener(RegisterClickListener(this, 0))
        bottomSheetLoading = BottomSheetDialog(this, R.style.BottomSheetDialogThemeLoading)

        val loadingBinding = BottomSheetLoadingBinding.inflate(LayoutInflater.from(this))
        // A peek height of 0 with state EXPANDED opens the sheet fully, and setCancelable(false)
        // stops back presses and outside taps from closing it.
        with(bottomSheetLoading) {
            behavior.isHideable = true
            behavior.peekHeight = 0
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            setCancelable(false)
            setContentView(loadingBinding.root)
        }

        binding.buttonRegister.setOnClickListener(RegisterClickListener(this, 1))
        binding.buttonLogin.setOnClickListener(RegisterClickListener(this, 2))
        binding.linkPrivacyTerm.movementMethod = LinkMovementMethod.getInstance()

        val backCallback = OnBackPressed(this, 11)
        // With this activity as lifecycle owner, the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here avoids a leaked window if the sheet is still showing; otherwise the call
        // does nothing.
        bottomSheetLoading.dismiss()
    }

    companion object {
        const val defaultValue = 0
    }
}
