/*
 * Drives a row of single-character OTP fields, or a multi-line text field, through one TextWatcher
 * whose mode is fixed by the public constructor that built it. In mode 0, onTextChanged moves
 * focus from the filled digit to the next one and locks digits behind it. When the last digit is
 * filled, it collects the code and launches a verification coroutine. afterTextChanged then
 * enables the submit button only while every digit field holds text. In mode 1, afterTextChanged
 * keeps the stored line count in step with the EditText. The fields target and source are cast
 * back to concrete types in each mode, so a mode only works with objects stored by its matching
 * constructor.
 */
package app.auth

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import app.views.binding.FormScreenBinding
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.VerifyDeleteActivity

class OtpTextWatcher private constructor(
    private val mode: Int,
    private var position: Int,
    private val target: Any,
    private val source: Any,
) : TextWatcher {
    private fun ignoreTextChangeA(
        start: Int,
        before: Int,
        count: Int,
        s: CharSequence,
    ) {
        // No operation for text change.
    }

    private fun ignoreTextChangeB(
        start: Int,
        before: Int,
        count: Int,
        s: CharSequence,
    ) {
        // No operation for text change.
    }

    private fun ignoreTextChangeC(
        start: Int,
        before: Int,
        count: Int,
        s: CharSequence,
    ) {
        // No operation for text change.
    }

    /**
     * Mode 0: target is the activity that owns otpDigits, and source is the binding that holds
     * buttonSecondary.
     */
    constructor(position: Int, activity: VerifyDeleteActivity, binding: FormScreenBinding) : this(
        0,
        position,
        activity,
        binding,
    )

    /**
     * Mode 1: position starts at the current line count, so the first afterTextChanged compares
     * against that value.
     */
    constructor(textInputLayout: TextInputLayout, editText: EditText) : this(
        1,
        editText.lineCount,
        editText,
        textInputLayout,
    )

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        // Nothing to do before the text changes.
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        when (this.mode) {
            0 -> {
                val binding: FormScreenBinding = this.source as FormScreenBinding
                val position: Int = this.position
                val activity: VerifyDeleteActivity = this.target as VerifyDeleteActivity

                // Deleting a digit down to empty text does nothing here, so focus only moves
                // forward.
                if (s != null && s.length != 0) {
                    if (position < activity.otpDigits.size - 1) {
                        // The first digit stays focusable after it is filled, while any later
                        // digit before the last is made unfocusable once typed into.
                        if (position == 0) {
                            val currentDigit: EditText = activity.otpDigits.get(position)
                            currentDigit.isFocusable = true
                            currentDigit.isFocusableInTouchMode = true
                            currentDigit.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.purple_200,
                                ),
                            )
                        } else {
                            val digit = activity.otpDigits.get(position)
                            digit.isFocusable = false
                            digit.isFocusableInTouchMode = false
                            digit.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.purple_200,
                                ),
                            )
                        }
                        // Move focus on to the next digit
                        val nextDigit: EditText = activity.otpDigits.get(position + 1)
                        // The next field is made focusable before requestFocus, because a view
                        // that is not focusable ignores the focus request.
                        nextDigit.isFocusable = true
                        nextDigit.isFocusableInTouchMode = true
                        nextDigit.requestFocus()
                    } else if (position == activity.otpDigits.size - 1) {
                        // Reached only at the last index, for example index 3 of four fields;
                        // focus is cleared before the field is made unfocusable.
                        val lastDigit = activity.otpDigits.get(position)
                        lastDigit.clearFocus()
                        lastDigit.isFocusable = false
                        lastDigit.isFocusableInTouchMode = false
                        lastDigit.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.purple_200,
                            ),
                        )
                        val submitButton: MaterialButton = binding.buttonSecondary as MaterialButton

                        // Last digit entered: verify the full code
                        VerifyDeleteActivity.collectOtp(activity, binding).apply {
                            // The collected code is the receiver of apply, so it is passed to
                            // VerifyDeleteTask along with the button. The task runs as the
                            // coroutine body in the activity's lifecycleScope, so it is cancelled
                            // when the activity is destroyed.
                            val verifyTask: VerifyDeleteTask =
                                VerifyDeleteTask(activity, this, submitButton, null)

                            activity.lifecycleScope.launch(block = verifyTask)
                        }
                    }
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (this.mode) {
            0 -> {
                val submitButton: MaterialButton = (this.source as FormScreenBinding).buttonSecondary as MaterialButton
                var allNotNull = true
                val allCodes = (this.target as VerifyDeleteActivity).otpDigits
                val allCodes2 = allCodes.size
                var finalAllNotNull = allNotNull
                // Checks fields in order and stops at the first empty one; with four fields where
                // the second is empty, the loop breaks at i = 1 and the button is disabled.
                for (i in 0 until allCodes2) {
                    val otpEt = allCodes[i]
                    if (otpEt.text.length <= 0) {
                        allNotNull = false
                        finalAllNotNull = allNotNull
                        break
                    }
                }
                // This runs after every edit to the watched field, so clearing any digit disables
                // the button again.
                submitButton.isEnabled = finalAllNotNull
            }
            1 -> {
                val editText: EditText = this.target as EditText
                val textInputLayout: TextInputLayout = this.source as TextInputLayout
                // Label, counter and placeholder updates are TextInputLayout's own (not public): it runs them itself.
                val lines: Int = editText.lineCount
                val knownLines = this.position
                // Only the stored count changes here; when wrapping takes the text from 1 line to
                // 2, position becomes 2.
                if (lines != knownLines) {
                    this.position = lines
                }
            }
        }
    }
}
