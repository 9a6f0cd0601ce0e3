/*
 * Forwards a click on a video card to the card adapter's clickHandler as a "detail" action, with
 * the holder's absolute position read at click time, the item, and a view picked by kind; a null
 * handler means nothing happens.
 */
package adapters

import android.view.View
import adapters.CardAdapter as YoutubeAdapter
import adapters.CardAdapter.CardHolder as YoutubeViewHolder
import lanvovan.melravo._superapp.models.YoutubeActivityItem

class YoutubeItemClickListener(
    val adapter: YoutubeAdapter,
    val holder: YoutubeViewHolder,
    val item: YoutubeActivityItem,
    val kind: Int
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // kind 0 passes the card as shared view, any other kind the button
        when (kind) {
            0 -> adapter.clickHandler?.invoke("detail", holder.absoluteAdapterPosition, item, holder.binding.cardIcon)
            else -> adapter.clickHandler?.invoke("detail", holder.absoluteAdapterPosition, item, holder.binding.btnPlay)
        }
    }
}
