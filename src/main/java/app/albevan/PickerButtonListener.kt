/*
 * Click handler for the location picker sheet: variant 0 confirms the chosen location, and any
 * other variant only dismisses the sheet.
 */
package app.albevan

import android.view.View

class PickerButtonListener(private val sheet: LocationPickerSheet, private val variant: Int) : android.view.View.OnClickListener {
    override fun onClick(v: View) {
        when (variant) {
            0 -> {
                val location = sheet.selectedLocation
                // If no location has been selected, the confirm click does nothing and the sheet
                // stays open.
                if (location != null) {
                    sheet.onLocationPicked?.invoke(location, sheet.binding.tvAddress.text.toString())
                    sheet.dismiss()
                }
            }
            else -> sheet.dismiss()
        }
    }
}
