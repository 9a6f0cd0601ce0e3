package app.albevan

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.model.AutocompletePrediction

/** The location picker's place suggestions; a click hands the prediction to [onClick]. */
class PlaceAdapter(private val onClick: (Any) -> Unit) : RecyclerView.Adapter<PlaceAdapter.Holder>() {
    val items = mutableListOf<AutocompletePrediction>()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun submitList(list: List<AutocompletePrediction>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val prediction = items[position]
        holder.text.text = prediction.getFullText(null)
        holder.text.setOnClickListener { onClick(prediction) }
    }
}
