package feedhelpers

import api.ApiConfig
import app.remote.SuperAppViewModelFactory
import lanvovan.melravo._superapp.ui.fragments.feed.FeedFragment

// The feed tab's deferred parts: 0 its view model's store, 1 its creation extras (the activity's), 2 the factory,
// 3 and 4 the retry of the list's header and footer.
class FeedAction(private val fragment: FeedFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> SuperAppViewModelFactory(ApiConfig(fragment.requireContext()))
        else -> fragment.pagingController?.retry() ?: Unit
    }
}
