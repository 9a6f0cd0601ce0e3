/*
 * Supplies the host activity's ViewModel store (kind 0), creation extras (kind 1) or provider
 * factory (any other kind) as a callback.
 */
package app.melravo.ui

class ViewModelAccessor(private val fragment: ReportFragment, private val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
