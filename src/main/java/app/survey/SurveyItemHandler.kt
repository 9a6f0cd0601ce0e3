/*
 * Acts as a three-argument callback that gets an action string, an unused middle argument and a
 * survey item. Mode 0 expects an external survey item and any other mode an internal one. Only the
 * "detail" action opens the matching dialog on the activity, and any exception from that call is
 * logged under the tag "intent" instead of being thrown. It always returns Unit.
 */
package app.survey

import android.util.Log
import lanvovan.melravo._superapp.activities.survei.SurveyActivity
import lanvovan.melravo._superapp.models.survei.DataItemSurveiEksternal
import lanvovan.melravo._superapp.models.survei.DataItemSurveiInternal

class SurveyItemHandler(
    val activity: SurveyActivity,
    val mode: Int
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(string: Any?, int: Any?, item: Any?): Any {
        when (mode) {
            0 -> {
                // The action must be a String and the item must be the expected type; otherwise
                // the cast throws before any action check.
                val action = string as String
                val externalItem = item as DataItemSurveiEksternal
                SurveyActivity.flag
                if (action == "detail") {
                    try {
                        activity.showExternalSurveyDialog(externalItem)
                    } catch (e: Exception) {
                        Log.e("intent", e.toString())
                    }
                }
            }
            else -> {
                val action = string as String
                val internalItem = item as DataItemSurveiInternal
                SurveyActivity.flag
                if (action == "detail") {
                    try {
                        activity.showInternalSurveyDialog(internalItem)
                    } catch (e: Exception) {
                        Log.e("intent", e.toString())
                    }
                }
            }
        }
        return Unit
    }
}
