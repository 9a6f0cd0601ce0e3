/*
 * Relays a card click to the adapter's optional listener with a holder position, the item and the
 * view.
 */
package adapters

import android.view.View
import lanvovan.melravo._superapp.models.PopulerItem

class ItemClickListener(
    private val adapter: PopularAdapter,
    private val holder: PopularCardHolder,
    private val item: PopulerItem,
    private val flag: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {

        // Flag 0 reports absoluteAdapterPosition, and any other flag value reports
        // bindingAdapterPosition.
        when (flag) {
            0 -> {
                adapter.listener?.invoke(holder.absoluteAdapterPosition, item, v!!)
            }

            else -> {
                adapter.listener?.invoke(holder.bindingAdapterPosition, item, v!!)
            }
        }
    }
}
