/*
 * Shows the clear icon in the map fragment's search field only while the field holds text, by
 * resetting the field's compound drawables on every text change. The before and after callbacks do
 * nothing.
 */
package app.map

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import lanvovan.melravo._superapp.ui.fragments.map.MapFragment

class ClearIconTextWatcher(
    private val fragment: MapFragment,
    private val clearIcon: Drawable
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

        // Null or empty text removes all four drawables. Any other text puts clearIcon in the
        // right-hand slot.
        if (s == null || s.isEmpty()) {
            fragment.binding!!.inputSearch
                .setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
        } else {
            fragment.binding!!.inputSearch
                .setCompoundDrawablesWithIntrinsicBounds(
                    null, null, clearIcon, null
                )
        }

    }

    override fun afterTextChanged(s: Editable?) {

    }

}
