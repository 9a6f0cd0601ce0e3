/*
 * Reacts to each Resource emitted by the delete-account verification request, keyed on the status
 * enum's ordinal. Ordinal 2 disables the triggering view and shows the activity's loading sheet.
 * Ordinals 0 and 1 dismiss the sheet and re-enable the view, and 1 also shows the resource message
 * as a toast. On ordinal 0, a successful ResponseMessage either reveals and wires up the
 * five-field OTP entry in mode 0 or opens DeleteAccountActivity in other modes.
 */
package app.auth

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.remote.Resource
import com.google.android.material.button.MaterialButton
import lanvovan.melravo._superapp.activities.DeleteAccountActivity
import lanvovan.melravo._superapp.activities.VerifyDeleteActivity
import lanvovan.melravo._superapp.models.ResponseMessage

class VerifyDeleteResultHandler(
    private val activity: VerifyDeleteActivity,
    private val view: View,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // A null result does nothing, while a non-null value that is not a Resource throws
        // ClassCastException here.
        result as Resource<*>?

        result?.let { res ->
            when (res.status.ordinal) {
                0 -> {
                    activity.bottomSheetLoading.dismiss()

                    view.isEnabled = true

                    val responseMessage = res.data as ResponseMessage?

                    responseMessage?.let {
                        // The !! operators make a response with a null success or message throw
                        // NullPointerException; a null data payload skips this block entirely.
                        val success = it.success!!
                        val message = it.message!!
                        if (!success) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() else {
                            if (mode == 0) {
                                with(activity.binding) {
                                    (buttonPrimary as MaterialButton).visibility = View.GONE
                                    contentLayout.visibility = View.VISIBLE
                                    val firstDigit = imageHeader as EditText
                                    // otpDigits must be set before the listeners below are
                                    // attached, since OtpFocusListener reads this array when a
                                    // field gains focus.
                                    activity.otpDigits =
                                        arrayOf(
                                            firstDigit,
                                            imagePhoto as EditText,
                                            progressBar as EditText,
                                            cardContent as EditText,
                                            dividerView as EditText,
                                        )

                                    // Focus is requested before any focus listener is attached, so
                                    // this first focus does not trigger the clearing that
                                    // OtpFocusListener performs.
                                    firstDigit.requestFocus()

                                    val allCodes : Array<out EditText> = activity.otpDigits
                                    var index = 0
                                    // Each field gets its index, from 0 for imageHeader through 4
                                    // for dividerView, so its listeners know its position in
                                    // otpDigits.
                                    for (otpDigit in allCodes) {
                                        // Inside with, this refers to activity.binding rather than
                                        // the handler, so the watcher receives the binding.
                                        otpDigit.addTextChangedListener(
                                            OtpTextWatcher(
                                                index,
                                                activity,
                                                this,
                                            ),
                                        )

                                        otpDigit.setOnKeyListener(
                                            OtpBackspaceListener(
                                                otpDigit,
                                                index,
                                                activity,
                                            ),
                                        )

                                        otpDigit.onFocusChangeListener =
                                            OtpFocusListener(
                                                index,
                                                activity,
                                            )
                                        index++
                                    }

                                    val headerDigit = imageHeader as EditText
                                    // Puts the cursor after any text already in the first field.
                                    headerDigit.setSelection(headerDigit.text.length)
                                    (buttonSecondary as MaterialButton).setOnClickListener(
                                        VerifyDeleteClickListener(
                                            3,
                                            activity,
                                        ),
                                    )
                                }
                            } else {
                                // Any mode other than 0 opens DeleteAccountActivity once the
                                // response reports success.
                                val intent = Intent(activity, DeleteAccountActivity::class.java)
                                activity.startActivity(intent)
                            }
                        }
                    }
                }

                1 -> {
                    view.isEnabled = true
                    activity.bottomSheetLoading.dismiss()

                    Toast.makeText(activity, res.message, Toast.LENGTH_SHORT).show()
                }

                2 -> {
                    view.isEnabled = false
                    activity.bottomSheetLoading.show()
                }
            }
        }
    }
}
