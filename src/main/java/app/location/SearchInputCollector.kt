/*
 * Feeds typed text from the bottom sheet's search input into suggestion loading: a callback flow
 * emits each text change, and a query updater handles it.
 */
package app.location

import app.databinding.LayoutBottomSheetKecamatanBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate

internal class SearchInputCollector(
    private val fragment: LocationFragment,
    private val binding: LayoutBottomSheetKecamatanBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val editText = binding.searchInput
        val textFlow = callbackFlow(TextChangeFlowCollector(editText)).conflate()
        // collectLatest cancels an update still running when newer text arrives, and the conflated
        // flow drops older text, so only the latest query is loaded.
        textFlow.collectLatest(SearchQueryUpdater(fragment, binding))
    }
}
