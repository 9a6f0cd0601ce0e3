/*
 * Supplies a SurveyViewModel when invoked; only mode 0 is supported, and any other mode throws
 * IllegalArgumentException. Mode 0 builds a factory around a new ApiConfig and uses it to look up
 * the model in the activity's ViewModelStore. The factory is only used when the store holds no
 * instance under the key yet, so repeated calls on one activity return the same model.
 */
package app.survey

import androidx.lifecycle.ViewModelProvider
import api.ApiConfig
import app.remote.SurveyViewModel
import app.remote.SuperAppViewModelFactory
import lanvovan.melravo._superapp.activities.survei.SurveyActivity

class SurveyViewModelInitializer(
    val target: Any,
    val mode: Int
) : () -> SurveyViewModel {
    override fun invoke(): SurveyViewModel = when (mode) {
        0 -> {
            val activity = target as SurveyActivity
            SurveyActivity.flag
            // A new ApiConfig and factory are built on every call, even when the store already
            // holds the model.
            val apiConfig = ApiConfig(activity)
            val factory = SuperAppViewModelFactory(apiConfig)
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val provider = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
            val modelClass = SurveyViewModel::class
            val className = modelClass.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // Builds the same default key that ViewModelProvider.get(Class) uses, so this instance
            // is the one a class-based lookup finds in the same store.
            provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass.java)
        }
        else -> throw IllegalArgumentException("Unknown kind $mode")
    }
}
