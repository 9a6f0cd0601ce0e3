/*
 * Turns the search field's text changes into a flow and hands each query to the fragment's view
 * model. The watcher stays registered only while the flow is collected. Because of conflate plus
 * collectLatest, a burst of typing skips stale queries and cancels any unfinished handling of an
 * older one.
 */
package app.location

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import app.databinding.LayoutBottomSheetKecamatanBinding
import app.location.ChannelTextWatcher

// Loads search results for every query typed into the edit text; a blank query also hides the loading and empty views
internal suspend fun collectEditText(
    fragment: ReportStepFragment,
    binding: LayoutBottomSheetKecamatanBinding
) {
    val editText = binding.searchInput as EditText
    val queries = callbackFlow<String> {
        val watcher = ChannelTextWatcher(this, 1)
        editText.addTextChangedListener(watcher)
        // Removing the watcher when collection ends stops the edit text from feeding a closed
        // flow.
        awaitClose { editText.removeTextChangedListener(watcher) }
    }.conflate()
    queries.collectLatest { query: String ->
        if (query.isBlank()) {
            // Blank input is sent as an empty string, so "   " loads the same as "".
            fragment.viewModel.loadCategories(fragment.requireContext(), "")
            (binding.loading as ProgressBar).visibility = View.GONE
            (binding.textEmpty as TextView).visibility = View.GONE
        } else {
            fragment.viewModel.loadCategories(fragment.requireContext(), query)
        }
    }
}
