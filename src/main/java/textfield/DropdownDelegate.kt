package textfield

import android.widget.AutoCompleteTextView

/** A dropdown text field's arrow icon: opens or closes the list. */
class DropdownDelegate(private val autoCompleteTextView: AutoCompleteTextView) {
    fun toggleDropdown() {
        if (autoCompleteTextView.isPopupShowing) {
            autoCompleteTextView.dismissDropDown()
        } else {
            autoCompleteTextView.requestFocus()
            autoCompleteTextView.showDropDown()
        }
    }
}
