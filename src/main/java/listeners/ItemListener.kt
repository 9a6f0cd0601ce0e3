package listeners

import android.view.View

/** A list item's click as its holder hands it on: (command, position, item, view). */
interface ItemListener {
    fun onItemAction(action: String, position: Int, item: Any?, view: View)
}
