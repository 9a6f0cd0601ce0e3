package app.location

import android.view.View
import app.databinding.LayoutBottomSheetKecamatanBinding

// Reacts to each search query: a blank query clears the suggestions and hides the loading and empty views.
internal class SearchQueryUpdater(
    private val fragment: LocationFragment,
    private val binding: LayoutBottomSheetKecamatanBinding
) : suspend (String) -> Unit {

    override suspend fun invoke(query: String) {
        if (query.isBlank()) {
            // Whitespace-only input is sent as an empty string, so it loads the same suggestions
            // as a cleared field instead of searching for spaces.
            fragment.viewModel.loadSuggestions(fragment.requireContext(), "")
            binding.loading.setVisibility(View.GONE)
            binding.textEmpty.setVisibility(View.GONE)
            return
        }
        fragment.viewModel.loadSuggestions(fragment.requireContext(), query)
    }
}
