package app.report.ui

import android.view.View
import lanvovan.melravo._superapp.models.report.DataItemAlbeVan

/** A public report's clicks, handed to the adapter's action handler: kind 0 the card ("detail"), else its action ("comment"). */
class CardClickAction(
    private val adapter: ReportAdapter,
    private val holder: ReportViewHolder,
    private val item: DataItemAlbeVan,
    private val kind: Int
) : (View) -> Any? {
    override fun invoke(view: View): Any? =
        adapter.actionHandler?.invoke(if (kind == 0) "detail" else "comment", holder.bindingAdapterPosition, item)
}
