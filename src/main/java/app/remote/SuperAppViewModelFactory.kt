/*
 * Creates view models by matching the requested class against a fixed list, passing most of them
 * the shared ApiConfig. ViewModelProvider calls create only when it has no stored instance for
 * that key.
 */
package app.remote

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import api.ApiConfig

class SuperAppViewModelFactory(private val repository: ApiConfig) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The checks run in order and the first assignable match wins, so an earlier entry that is
        // a supertype of the requested class would be chosen over a later one.
        return when {
            modelClass.isAssignableFrom(SuperAppViewModel::class.java) -> SuperAppViewModel(repository) as T
            modelClass.isAssignableFrom(HomeViewModel::class.java) -> HomeViewModel(repository) as T
            modelClass.isAssignableFrom(DefaultViewModel::class.java) -> DefaultViewModel(repository) as T
            modelClass.isAssignableFrom(SearchViewModel::class.java) -> SearchViewModel(repository) as T
            modelClass.isAssignableFrom(SurveyViewModel::class.java) -> SurveyViewModel(repository) as T
            // This model is built from the Application taken from the repository's context, not
            // from the ApiConfig itself.
            modelClass.isAssignableFrom(albevan.ReportAddViewModel::class.java) -> albevan.ReportAddViewModel(repository.context.applicationContext as android.app.Application) as T
            else -> throw IllegalArgumentException("Unknown class name")
        }
    }
}
