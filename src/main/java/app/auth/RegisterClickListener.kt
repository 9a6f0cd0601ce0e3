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
               activity.onBackPressedDispatcher.onBackPressed()
           }
           1 -> {
               //Reset Form Error
               activity.binding.layoutName.error = ""
               activity.binding.layoutEmail.error = ""
               activity.binding.layoutPhone.error = ""
               activity.binding.layoutExtra.error = ""

               //Get input form
               val name = activity.binding.inputName.text?.trim().toString()
               val email = activity.binding.inputEmail.text?.trim().toString()
               val phone = activity.binding.labelThird.text?.trim().toString()
               val extra = activity.binding.inputPhone.text?.trim().toString()

               when {
                   name.isEmpty() -> activity.binding.layoutName.error = "Email tidak boleh kosong"
                   !Patterns.EMAIL_ADDRESS.matcher(name).matches() -> activity.binding.layoutName.error = "Email tidak valid"
                   email.isEmpty() -> activity.binding.layoutPhone.error = "Password tidak boleh kosong"
                   email.length < 8 -> activity.binding.layoutPhone.error = "Password minimal 8 digit"
                   phone.isEmpty() -> activity.binding.layoutExtra.error = "Konfirmasi password tidak boleh kosong"
                   email != phone -> activity.binding.layoutExtra.error = "Konfirmasi password salah"
                   extra.isEmpty() -> activity.binding.layoutEmail.error = "Nama Depan tidak boleh kosong"

                   else -> {
                       val data = RequestRegister(name, extra, email)
                       activity.lifecycleScope.launch {
                           RegisterRequestFlow(activity, data, view, null).invokeSuspend(Unit)
                       }
                   }
               }

               //Hide Keyboard
               val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
               inputMethodManager.hideSoftInputFromWindow(view.windowToken,0)
           }
           2 -> {
               activity.finish()
           }
           else -> activity.finish()
       }
   }
}
