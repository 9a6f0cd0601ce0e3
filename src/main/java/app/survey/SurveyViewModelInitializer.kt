package app.survey

import androidx.lifecycle.ViewModelProvider as v_2
import api.ApiConfig as SurveyRepository
import app.remote.SurveyViewModel
import app.remote.SuperAppViewModelFactory as SurveyViewModelFactory
import lanvovan.melravo._superapp.activities.survei.SurveyActivity

class SurveyViewModelInitializer(
    val target: Any,
    val mode: Int
) : () -> SurveyViewModel {
    override fun invoke(): SurveyViewModel = when (mode) {
        0 -> {
            val activity = target as SurveyActivity
            SurveyActivity.flag
            val g = SurveyRepository(activity)
            val y = SurveyViewModelFactory(g)
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val v = v_2(viewModelStore, y, defaultViewModelCreationExtras)
            val e = SurveyViewModel::class
            val s = e.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            v.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$s", e.java)
        }
        else -> throw IllegalArgumentException("Unknown kind $mode")
    }
}
