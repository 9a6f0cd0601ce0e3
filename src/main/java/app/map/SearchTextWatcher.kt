/*
 * Reacts to text edits in three ways chosen by kind, casting target to the owner that kind
 * expects. Kind 0 filters the map fragment's category list. Kind 1 fetches place autocomplete
 * predictions into a picker sheet. Any other kind pushes every new text into a channel. A target
 * of the wrong type makes the cast throw ClassCastException.
 */
package app.map

import adapters.JelajahFilter
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import androidx.core.view.isVisible
import app.albevan.LocationPickerSheet
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import lanvovan.melravo._superapp.ui.fragments.map.MapFragment

class SearchTextWatcher(
    private val target: Any,
    private val kind: Int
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

        when (kind) {

            // Kinds 0 and 1 act only in afterTextChanged.
            0, 1 -> {

            }

            else -> {
                // the search screen's query flow: each change of the text is sent on
                (target as ProducerScope<String>).trySend(s.toString())
            }

        }

    }

    override fun afterTextChanged(
        s: Editable?
    ) {

        when (kind) {

            0 -> {

                // A null Editable filters with the empty string.
                val filter = s?.toString() ?: ""
                val categoryAdapter = (target as MapFragment).categoryAdapter

                // Nothing is filtered while categoryAdapter is null.
                categoryAdapter?.let {
                    JelajahFilter(
                        it
                    ).filter(filter)
                }

            }

            1 -> {

                val dialog = target as LocationPickerSheet
                val query = s.toString()

                // Shorter queries hide the suggestions without calling the service: "ab" hides
                // them, while "abc" sends a request.
                if (query.length >= 3) {

                    val request = FindAutocompletePredictionsRequest.builder()
                        .setQuery(query)
                        .setCountries("ID")
                        .build()

                    // Only a success listener is registered. Predictions replace
                    // dialog.suggestions and the adapter's list, and the list is shown only if any
                    // came back.
                    dialog.placesClient.findAutocompletePredictions(request)
                        .addOnSuccessListener(object : OnSuccessListener<FindAutocompletePredictionsResponse> {
                            override fun onSuccess(response: FindAutocompletePredictionsResponse) {
                                val predictions = response.autocompletePredictions
                                dialog.suggestions = predictions
                                // toMutableList hands the adapter a new list object, separate from
                                // dialog.suggestions.
                                dialog.suggestionsAdapter.submitList(predictions.toMutableList())
                                dialog.binding!!.recyclerSuggestions.isVisible = predictions.isNotEmpty()
                            }
                        })
                } else {
                    dialog.binding!!.recyclerSuggestions.isVisible = false
                }
            }

        }

    }

}
