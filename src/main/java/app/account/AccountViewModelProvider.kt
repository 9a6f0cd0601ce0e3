package app.account

import api.ApiConfig
import app.remote.SuperAppViewModelFactory
import lanvovan.melravo._superapp.ui.fragments.account.AccountFragment

// The account tab's view model parts, as the activity's: 0 its store, 1 its creation extras, else the factory.
class AccountViewModelProvider(private val fragment: AccountFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> SuperAppViewModelFactory(ApiConfig(fragment.requireContext()))
    }
}
