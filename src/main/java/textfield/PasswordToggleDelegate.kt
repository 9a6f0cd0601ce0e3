package textfield

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

/** A text field's show/hide password icon: checked while the password is shown. */
class PasswordToggleDelegate(@JvmField var editText: EditText?, private val endIcon: View) {
    fun refreshIconState() {
        endIcon.isActivated = editText?.transformationMethod !is PasswordTransformationMethod
    }
}
