package lanvovan.melravo._superapp.activities.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import lanvovan.melravo.R
import lanvovan.melravo._superapp.models.JenisItemStock
import lanvovan.melravo._superapp.models.StockItem

/** The blood stock list: one row a blood type, its total and the count of each kind under it. */
class AdapterDataAllStock(diff: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, AdapterDataAllStock.AdapterViewHolder>(diff) {

    class AdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val golonganDarah: TextView = view.findViewById(R.id.golonganDarah)
        private val total: TextView = view.findViewById(R.id.total)
        private val recyclerJenis: RecyclerView = view.findViewById(R.id.recyclerJenis)

        fun bind(item: StockItem) {
            golonganDarah.text = item.golonganDarah
            total.text = "${item.total ?: 0} kantong"
            recyclerJenis.layoutManager = NoScrollLinearLayoutManager(itemView.context)
            recyclerJenis.adapter = JenisAdapter(item.jenis.orEmpty().filterNotNull())
        }
    }

    class JenisAdapter(private val jenis: List<JenisItemStock>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_stock_jenis, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = "${jenis[position].namaJenis}: ${jenis[position].jumlah ?: 0}"
        }

        override fun getItemCount() = jenis.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AdapterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_stock, parent, false))

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        holder.bind(getItem(position) as StockItem)
    }
}
