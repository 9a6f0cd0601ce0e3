/*
 * Loads the home screen's data from a coroutine scope the fragment supplies. A lambda wrapper
 * passes that scope to an extension, which starts the home fetch and the login load as separate
 * jobs.
 */
package app.home

import androidx.lifecycle.viewModelScope
import lanvovan.melravo._superapp.ui.fragments.home.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The fragment's launch block: loads the home data in its scope
fun HomeLoadCoroutine(fragment: HomeFragment): suspend CoroutineScope.() -> Unit = { fragment.HomeLoadCoroutine(this, fragment) }

suspend fun HomeFragment.HomeLoadCoroutine(scope: CoroutineScope, fragment: HomeFragment) {
    val app = fragment.requireContext()
    scope.launch { fetchHomeData(fragment, app) }
    scope.launch {
        with(fragment.viewModel) {
            val sharedManager = fragment.sharedManager
            // Login loading is launched in the view model's scope, not the given one, so
            // cancelling the fragment's scope does not stop it.
            viewModelScope.launch {
                LoginLoadCoroutine(this@with, sharedManager, app)
            }
        }
    }
}
