package app.report.ui

import functions.DeferredAction
import lanvovan.melravo._superapp.models.report.DataItemAlbeVan

/** "Baca Selengkapnya" (kind 1) shows a report's whole text, "Sembunyikan" (kind 0) cuts it again. */
class DetailToggleAction(
    private val item: DataItemAlbeVan,
    private val adapter: ReportAdapter,
    private val position: Int,
    private val kind: Int
) : DeferredAction {
    override fun invoke(): Any {
        item.isExpanded = kind == 1
        adapter.notifyItemChanged(position)
        return Unit
    }
}
