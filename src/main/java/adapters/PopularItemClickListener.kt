/*
 * Relays a tap on a popular-service card to the owning adapter's clickHandler with an action
 * string, the holder's position, the item and the tapped view.
 */
package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import lanvovan.melravo._superapp.models.DataItemApp

class PopularItemClickListener(
    val adapter: PopularServiceAdapter,
    val holder: RecyclerView.ViewHolder,
    val app: DataItemApp,
    val kind: Int
) : Function1<View, Unit> {
    /**
     * The position is read when the tap happens, not at bind time. The holder cast must match
     * kind, or it throws, and a null clickHandler makes the tap do nothing.
     */
    override fun invoke(view: View) {
        // kind 0 handles a data item, any other kind the "more" button
        when (kind) {
            0 -> adapter.clickHandler?.invoke("detail", (holder as PopularViewHolder).absoluteAdapterPosition, app, view)
            else -> adapter.clickHandler?.invoke("more", (holder as PopularMoreViewHolder).absoluteAdapterPosition, app, view)
        }
    }
}
