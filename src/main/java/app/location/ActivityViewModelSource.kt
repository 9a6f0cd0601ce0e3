package app.location

// Supplies the activity's view model store, creation extras or factory, chosen by kind.
internal class ActivityViewModelSource(
    private val fragment: LocationFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
