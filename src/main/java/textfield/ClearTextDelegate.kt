package textfield

import android.view.View
import android.widget.EditText

/** A text field's clear icon: shown while the field has text. */
class ClearTextDelegate(@JvmField var editText: EditText?, private val endIcon: View) {
    fun refreshIconState() {
        endIcon.visibility = if (editText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
