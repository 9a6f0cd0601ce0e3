/*
 * Acts as a three-argument callback whose kind picks the expected item type: 0 casts the third
 * argument to DataItemAlbeVan, and any other value casts it to DataItemStatus.
 */
package app.albevan

import lanvovan.melravo._superapp.models.report.DataItemAlbeVan
import lanvovan.melravo._superapp.models.report.DataItemStatus

class ReportActionHandler(val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Each cast throws if its argument is null or of another type, before any action
                // is matched.
                val action = p1 as String
                val index = p2 as Int
                val data = p3 as DataItemAlbeVan
                when (action) {
                    "detail" -> {
                    }

                    "comment" -> {
                    }
                }
            }
            else -> {
                val action = p1 as String
                val index = p2 as Int
                val data = p3 as DataItemStatus

                when (action) {
                    "detail" -> {
                    }
                }
            }
        }
        return Unit
    }
}
