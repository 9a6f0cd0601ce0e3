/*
 * Focuses the form's review field and asks the input method manager to show the soft keyboard for
 * it. Any mode other than 0 also moves the cursor to the end of the existing text before the
 * keyboard request.
 */
package app.survey

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.tasks.SurveyFormHolder
import com.google.android.material.textfield.TextInputEditText
import lanvovan.melravo._superapp.activities.survei.SurveyActivity

class SurveyFocusRunnable(
    val binding: SurveyFormHolder,
    val activity: SurveyActivity,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                SurveyActivity.flag
                (binding.ulasan as TextInputEditText).requestFocus()
                val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                val inputMethodManager = systemService as InputMethodManager
                // showSoftInput targets the view that has focus, so the requestFocus call above
                // has to run first. SHOW_IMPLICIT marks this as an implicit request, which the
                // system may dismiss.
                inputMethodManager.showSoftInput(binding.ulasan as TextInputEditText, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> {
                SurveyActivity.flag
                (binding.ulasan as TextInputEditText).requestFocus()
                (binding.ulasan as TextInputEditText).let {
                    // A null text counts as length 0, so the cursor goes to position 0.
                    it.setSelection(it.text?.length ?: 0)
                }
                val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                val inputMethodManager = systemService as InputMethodManager
                inputMethodManager.showSoftInput(binding.ulasan as TextInputEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
