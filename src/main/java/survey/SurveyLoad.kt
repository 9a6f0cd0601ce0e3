package survey

import app.remote.SurveyViewModel
import app.remote.surveyLoad
import kotlinx.coroutines.coroutineScope
import session.SessionManager

/** Loads the open surveys into [viewModel]: internal ones when signed in, external ones always. */
suspend fun loadSurveyData(viewModel: SurveyViewModel) = coroutineScope {
    viewModel.surveyLoad(this, SessionManager(viewModel.superAppRepository.context))
}
