package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lanvovan.melravo.R
import lanvovan.melravo._superapp.ui.fragments.map.LocationModel

/** The map tab's row of points; a tap hands the point to [onClick]. */
class LocationAdapter(private val onClick: (LocationModel) -> Unit) : RecyclerView.Adapter<LocationAdapter.Holder>() {

    var items: List<LocationModel> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_lokasi, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
