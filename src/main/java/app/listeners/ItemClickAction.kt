package app.listeners

import adapters.ReportAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the report adapter was clicked: its item goes to the adapter's click listener as "detail". */
class ItemClickAction(
    private val adapter: ReportAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val item: Any?,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (kind) {
            else -> adapter.clickListener?.invoke("detail", holder.absoluteAdapterPosition, item)
        }
    }
}
