package adapters

import android.widget.Filter
import lanvovan.melravo._superapp.models.JelajahItem

/** Filters the explore list by place name or address; the sub-headers stay with the places kept under them. */
class JelajahFilter(private val adapter: JelajahAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val query = constraint?.toString()?.trim()?.lowercase() ?: ""
        val all = adapter.items ?: emptyList()
        val kept = if (query.isEmpty()) all else {
            val result = ArrayList<JelajahItem>()
            var header: JelajahItem.SubHeader? = null
            for (item in all) {
                when (item) {
                    is JelajahItem.SubHeader -> header = item
                    is JelajahItem.Location -> {
                        val data = item.data
                        if (data.namaLokasi.orEmpty().lowercase().contains(query) || data.alamat.orEmpty().lowercase().contains(query)) {
                            header?.let { result.add(it) }
                            header = null
                            result.add(item)
                        }
                    }
                }
            }
            result
        }
        return FilterResults().apply {
            values = kept
            count = kept.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.filtering = true
        adapter.submitList(results?.values as List<JelajahItem>?)
        adapter.filtering = false
    }
}
