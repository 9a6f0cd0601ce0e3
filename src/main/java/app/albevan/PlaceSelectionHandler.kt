/*
 * Handles a place chosen from the autocomplete list in two stages, selected by variant. Variant 0
 * asks the Places client for the prediction's location, formatted address and display name.
 * Variant 1 receives that response, moves the map to the place, stores it as the selected location
 * and clears the search UI.
 */
package app.albevan

import android.view.View
import app.report.ui.ForwardingListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse

class PlaceSelectionHandler(private val sheet: LocationPickerSheet, private val variant: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (variant) {
            0 -> {
                val placeId = (p1 as AutocompletePrediction).placeId
                val fields = listOf(Place.Field.LOCATION, Place.Field.FORMATTED_ADDRESS, Place.Field.DISPLAY_NAME)
                val request = FetchPlaceRequest.builder(placeId, fields).build()
                // The success response comes back into this class as a new handler with variant 1.
                sheet.placesClient.fetchPlace(request).addOnSuccessListener(ForwardingListener(PlaceSelectionHandler(sheet, 1), 6))
            }
            else -> {
                val latLng = (p1 as FetchPlaceResponse).place.location
                // If the place has no location, the map, the selection and the search state all
                // stay as they were.
                if (latLng != null) {
                    sheet.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
                    sheet.selectedLocation = LocationPickerSheet.toLocation(latLng)
                    sheet.updateAddress(latLng)
                    sheet.binding.etSearch.setText("")
                    sheet.binding.etSearch.clearFocus()
                    // Empties the suggestion adapter and hides its list so that results from the
                    // finished search disappear.
                    sheet.placeAdapter.items.clear()
                    sheet.placeAdapter.items.addAll(emptyList())
                    sheet.placeAdapter.notifyDataSetChanged()
                    sheet.binding.rvPlaces.visibility = View.GONE
                }
            }
        }
    }
}
