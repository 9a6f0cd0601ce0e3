package app.auth

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.views.binding.LoginFieldsBinding
import lanvovan.melravo._superapp.activities.EditProfileActivity

/**
 * Puts the cursor at the end of the edit-profile sheet's field and opens the keyboard (kinds 0 and 1 of the
 * first commit's library-side MultiActionRunnable, which stays out of the build).
 */
class InputFocusRunnable(private val kind: Int, private val target: Any, private val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val binding = target as LoginFieldsBinding
                val activity = payload as EditProfileActivity
                val input = binding.inputName
                input.requestFocus()
                input.setSelection(input.text?.length ?: 0)
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
