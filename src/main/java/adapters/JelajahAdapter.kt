/*
 * Shows a mixed list of location rows and subheader rows in a RecyclerView and supports filtering
 * through getFilter. getItemViewType maps each item to a numeric type, onCreateViewHolder inflates
 * and binds the matching layout, and onBindViewHolder fills the row from the item's data.
 * submitList records the incoming list in items unless filtering is set, so a filtered submission
 * leaves the last unfiltered list in place.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountClickHandler
import app.map.MapDataCallback
import app.tasks.EmptyStateBinding
import app.views.binding.TwoLabelBinding
import lanvovan.melravo.R
import lanvovan.melravo._superapp.models.JelajahItem

class JelajahAdapter(
    itemCallback: DiffUtil.ItemCallback<JelajahItem>
) : ListAdapter<JelajahItem, RecyclerView.ViewHolder>(itemCallback), Filterable {

    /**
     * Last list submitted while filtering was false; null until the first such submitList call.
     */
    var items: List<JelajahItem>? = null
    var filtering: Boolean = false
    var clickListener: MapDataCallback? = null
    var onItemClick: (() -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so every JelajahItem subtype needs a case here; these numbers must
        // match the branches in onCreateViewHolder.
        return when (getItem(position)) {
            is JelajahItem.SubHeader -> 1
            is JelajahItem.Location -> 2
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (val item = getItem(position)) {
            is JelajahItem.Location -> {
                // This cast holds only because getItemViewType returned 2 for this position, which
                // made onCreateViewHolder build a LocationViewHolder.
                with(holder as LocationViewHolder) {
                    val data = item.data
                    // clickListener is read at bind time, so a later change reaches only rows
                    // bound after it.
                    val listener = clickListener
                    with(binding) {
                        txtNamaLokasi.text = data.namaLokasi
                        txtAlamat.text = data.alamat
                        txtJarak.text = data.jarak
                    }
                    itemView.setOnClickListener(AccountClickHandler(6, listener, data))
                }
            }
            is JelajahItem.SubHeader -> {
                with(holder as SubHeaderViewHolder) {
                    val header = item
                    with(binding) {
                        labelSecond.text = header.title
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> {
                val view = layoutInflater.inflate(R.layout.item_lokasi, parent, false)
                // missingId tracks the view being looked up, so the exception names the first view
                // that was not found in item_lokasi.
                var missingId = R.id.txtAlamat
                val txtAlamat = view.findViewById<TextView>(R.id.txtAlamat)
                if (txtAlamat != null) {
                    missingId = R.id.txtJarak
                    val txtJarak = view.findViewById<TextView>(R.id.txtJarak)
                    if (txtJarak != null) {
                        missingId = R.id.txtNamaLokasi
                        val txtNamaLokasi = view.findViewById<TextView>(R.id.txtNamaLokasi)
                        if (txtNamaLokasi != null) {
                            return LocationViewHolder(
                                EmptyStateBinding(view as LinearLayout, txtAlamat, txtJarak, txtNamaLokasi, 21)
                            )
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            1 -> {
                val view = layoutInflater.inflate(R.layout.item_header_subcategory, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The subheader layout's root is itself the TextView, so the same view is passed
                // twice to the binding.
                val rootView = view as TextView
                SubHeaderViewHolder(TwoLabelBinding(rootView, rootView))
            }
            else -> {
                throw IllegalArgumentException("Unknown view type")
            }
        }
    }

    /**
     * A new filter object is built on each call, holding a reference to this adapter.
     */
    override fun getFilter(): Filter = JelajahFilter(this)

    override fun submitList(list: List<JelajahItem>?) {
        // While filtering is true, the filtered list is displayed but items keeps the earlier
        // list.
        if (!this.filtering) {
            this.items = list
        }
        super.submitList(list)
    }
}
