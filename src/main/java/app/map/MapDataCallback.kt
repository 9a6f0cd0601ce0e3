package app.map

import lanvovan.melravo._superapp.models.LokasiItem

/** A place picked in the explore list. */
fun interface MapDataCallback {
    fun onItemClick(item: LokasiItem)
}
