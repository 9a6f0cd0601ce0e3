package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import lanvovan.melravo.R
import lanvovan.melravo._superapp.models.DataItemStream
import lanvovan.melravo._superapp.models.survei.DataItemSurveiEksternal
import lanvovan.melravo._superapp.models.survei.DataItemSurveiInternal

/** One list adapter for many screens; [type] picks the item: 6 CCTV stream, 7 external survey, 8 internal survey. */
class CardAdapter(itemDiffCallback: DiffUtil.ItemCallback<Any>, val type: Int) :
    ListAdapter<Any, RecyclerView.ViewHolder>(itemDiffCallback) {

    /** Item clicks as (command, position, item). */
    var onItemClick: ((Any?, Any?, Any?) -> Any)? = null

    /** Item clicks as (command, position, item, view). */
    var clickListener: ((Any?, Any?, Any?, Any?) -> Any?)? = null
        private set

    fun setClickListener(listener: (Any?, Any?, Any?, Any?) -> Any?) {
        clickListener = listener
    }

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView? = view.findViewById(R.id.subtitle)
        val buttonMap: View? = view.findViewById(R.id.buttonMap)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (type) {
            6 -> R.layout.item_stream
            else -> R.layout.item_survey
        }
        return CardHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CardHolder
        val item = getItem(position)
        when (type) {
            6 -> {
                item as DataItemStream
                holder.title.text = item.name
                holder.itemView.setOnClickListener { clickListener?.invoke("detail", position, item, it) }
                holder.buttonMap?.setOnClickListener { clickListener?.invoke("openMap", position, item, it) }
            }
            7 -> {
                item as DataItemSurveiEksternal
                holder.title.text = item.judul
                holder.subtitle?.text = "Survei eksternal"
                holder.itemView.setOnClickListener { onItemClick?.invoke("detail", position, item) }
            }
            else -> {
                item as DataItemSurveiInternal
                holder.title.text = item.judul
                holder.subtitle?.text = "Survei internal"
                holder.itemView.setOnClickListener { onItemClick?.invoke("detail", position, item) }
            }
        }
    }
}
