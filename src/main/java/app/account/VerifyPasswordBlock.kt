package app.account

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.liveData
import androidx.lifecycle.viewmodel.CreationExtras
import app.dispatch.ActionDispatcher
import app.remote.CheckAccountJob
import app.remote.Resource
import app.remote.SuperAppViewModel
import app.views.binding.LoginFieldsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import lanvovan.melravo._superapp.ui.fragments.account.AccountFragment

// Checks the current password from the account sheet; ActionDispatcher kind 1 opens the new-password screen.
class VerifyPasswordBlock(
    private val fragment: AccountFragment,
    private val password: String,
    private val binding: LoginFieldsBinding,
    private val sheet: BottomSheetDialog,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = ViewModelProvider(
            fragment.lazyStore.value as ViewModelStore,
            fragment.lazyFactory.value as ViewModelProvider.Factory,
            fragment.lazyExtras.value as CreationExtras
        )[SuperAppViewModel::class.java]
        liveData<Resource<Any>>(Dispatchers.IO) { CheckAccountJob(viewModel, password).run(this) }
            .observe(fragment.viewLifecycleOwner, CallbackObserver(ActionDispatcher(binding, fragment, sheet, 1), 6))
    }
}
