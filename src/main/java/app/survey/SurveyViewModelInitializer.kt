package app.survey

import E6.v_2
import app.repository.SurveyRepository
import app.remote.SurveyViewModel
import app.viewmodel.SurveyViewModelFactory
import lanvovan.melravo._superapp.activities.survei.SurveyActivity
import t9.M_2

class SurveyViewModelInitializer(
    val target: Any,
    val mode: Int
) : S8.a_2 {
    override fun invoke(): Any = when (mode) {
        0 -> {
            val activity = target as SurveyActivity
            SurveyActivity.flag
            val g = SurveyRepository(activity)
            val y = SurveyViewModelFactory(g)
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val v = v_2(viewModelStore, y, defaultViewModelCreationExtras)
            val e = SurveyViewModel::class
            val s = v4.b_2.f(e) ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            v.f("androidx.lifecycle.ViewModelProvider.DefaultKey:$s", e) as SurveyViewModel
        }
        else -> {
            val g = target as r9.g_2
            M_2.d(g, g.j)
        }
    }
}
