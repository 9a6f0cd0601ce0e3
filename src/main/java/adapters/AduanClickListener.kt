/*
 * Forwards a view click to the report adapter's clickListener as a "detail" or "comment" action,
 * with the holder's absolute position read at click time and the complaint item; nothing happens
 * when that listener is null.
 */
package adapters

import android.view.View
import lanvovan.melravo._superapp.models.DataItemAduan

class AduanClickListener(
    val adapter: ReportAdapter,
    val holder: ReportViewHolder,
    val aduan: DataItemAduan,
    val kind: Int
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // kind 0 opens the detail, any other kind the comments
        when (kind) {
            0 -> adapter.clickListener?.invoke("detail", holder.absoluteAdapterPosition, aduan)
            else -> adapter.clickListener?.invoke("comment", holder.absoluteAdapterPosition, aduan)
        }
    }
}
