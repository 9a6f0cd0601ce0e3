/*
 * Casts the click arguments to the types its mode expects, a banner for mode 0 and a stock item
 * otherwise, and returns Unit; a null or mismatched argument throws ClassCastException or
 * NullPointerException.
 */
package app.home

import android.view.View
import app.callbacks.ItemClickCallback
import lanvovan.melravo._superapp.models.DataItemBanner
import lanvovan.melravo._superapp.models.StockItem

class DetailClickAction(private val mode: Int) : ItemClickCallback {
    override fun invoke(string: Any?, index: Any?, item: Any?, view: Any?): Any? {
        (string as String); (index as Int)
        when (mode) {
            0 -> { (item as DataItemBanner); (view as View)
                if (string == "detail") { }
            }
            else -> {
                val stock = item as StockItem; val v = view as View
                if (string == "detail") { }
            }
        }
        return Unit
    }
}
