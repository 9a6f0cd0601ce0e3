package sinks

import android.os.Bundle
import app.tasks.SurveyFormHolder

/** Where analytics events go. */
interface EventSink {
    fun logAnalyticsEvent(bundle: Bundle?)
    fun extractAnalyticsData(container: SurveyFormHolder?): Any?
}
