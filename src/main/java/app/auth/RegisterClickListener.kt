/*
 * Handles the register screen's button clicks, with action chosen per button: 0 goes back, 1
 * validates the form and starts registration, and 2 or any other value closes the activity.
 * Validation checks fields in a fixed order and shows only the first problem, as an error on one
 * input layout. Only a fully valid form builds a RequestRegister and launches RegisterRequestFlow
 * in the activity's lifecycle scope.
 */
package app.auth

import android.content.Context
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import lanvovan.melravo._superapp.activities.RegisterActivity
import lanvovan.melravo._superapp.models.RequestRegister
import kotlinx.coroutines.launch

class RegisterClickListener (
    private val activity:RegisterActivity,
    private val action:Int
): View.OnClickListener{
   override fun onClick(view: View) {
       when(action){
           0 -> {
               // Goes through the back dispatcher so registered back callbacks run, unlike the
               // plain finish in action 2.
               activity.onBackPressedDispatcher.onBackPressed()
           }
           1 -> {
               //Reset Form Error
               activity.binding.layoutName.error = ""
               activity.binding.layoutEmail.error = ""
               activity.binding.layoutPhone.error = ""
               activity.binding.layoutExtra.error = ""

               //Get input form
               val emailAddress = activity.binding.inputName.text?.trim().toString()
               // Values are trimmed, so surrounding spaces do not count toward length or matching.
               // For example, a password with a trailing space matches a confirmation without one.
               val password = activity.binding.inputEmail.text?.trim().toString()
               val confirmation = activity.binding.labelThird.text?.trim().toString()
               val firstName = activity.binding.inputPhone.text?.trim().toString()

               // Checks run top to bottom and stop at the first match, so a blank first name is
               // reported only after the email and both passwords pass. Length counts characters:
               // 7 fails and 8 passes.
               when {
                   emailAddress.isEmpty() -> activity.binding.layoutName.error = "Email tidak boleh kosong"
                   !Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches() -> activity.binding.layoutName.error = "Email tidak valid"
                   password.isEmpty() -> activity.binding.layoutPhone.error = "Password tidak boleh kosong"
                   password.length < 8 -> activity.binding.layoutPhone.error = "Password minimal 8 digit"
                   confirmation.isEmpty() -> activity.binding.layoutExtra.error = "Konfirmasi password tidak boleh kosong"
                   password != confirmation -> activity.binding.layoutExtra.error = "Konfirmasi password salah"
                   firstName.isEmpty() -> activity.binding.layoutEmail.error = "Nama Depan tidak boleh kosong"

                   else -> {
                       val data = RequestRegister(emailAddress, firstName, password)
                       // Launched in lifecycleScope, so the request is cancelled if the activity
                       // is destroyed.
                       activity.lifecycleScope.launch {
                           RegisterRequestFlow(activity, data, view, null).invokeSuspend(Unit)
                       }
                   }
               }

               //Hide Keyboard
               val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
               // Runs after validation whether or not it passed, so the keyboard also closes when
               // an error is shown.
               inputMethodManager.hideSoftInputFromWindow(view.windowToken,0)
           }
           2 -> {
               activity.finish()
           }
           else -> activity.finish()
       }
   }
}
