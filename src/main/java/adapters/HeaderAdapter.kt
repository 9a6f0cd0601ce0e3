package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanvovan.melravo.R

/** One section title row of the search results ("Layanan", "Berita"); an empty title shows nothing. */
class HeaderAdapter(var title: String = "") : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun showTitle(title: String) {
        this.title = title
        notifyItemChanged(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_section_header, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = title
        holder.itemView.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int = 1
}
