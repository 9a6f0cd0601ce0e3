/*
 * Shows DataItemApp entries as two kinds of cells: a Data entry becomes an icon card with a title
 * and an optional new badge, and a MoreButton entry becomes a more card. getItemViewType maps each
 * entry to a view type, and onCreateViewHolder inflates the matching binding. onBindViewHolder
 * fills the cell and attaches a PopularItemClickListener that reports taps through clickHandler as
 * "detail" or "more". ListAdapter compares submitted lists with the given diff callback.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.auth.ViewFunctionAdapter
import clicks.WrappedClickListener
import lanvovan.melravo._superapp.models.DataItemApp
import lanvovan.melravo.databinding.ListItemPopularBinding
import lanvovan.melravo.databinding.ListItemPopularMoreBinding
import app.home.HomeItemClickHandler
import images.ImageLoader

class PopularServiceAdapter(
    diffCallback: DiffUtil.ItemCallback<DataItemApp>
) : ListAdapter<DataItemApp, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Set by the owner, and while it is null, taps on cards are ignored.
     */
    var clickHandler: HomeItemClickHandler? = null

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it compiles only because Data and MoreButton cover every
        // DataItemApp subtype.
        return when (getItem(position)) {
            is DataItemApp.Data -> TYPE_DATA
            is DataItemApp.MoreButton -> TYPE_MORE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_DATA gets the more layout.
        return when (viewType) {
            TYPE_DATA -> {
                val binding = ListItemPopularBinding.inflate(inflater, parent, false)
                PopularViewHolder(binding)
            }
            else -> {
                val binding = ListItemPopularMoreBinding.inflate(inflater, parent, false)
                PopularMoreViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val app = getItem(position)

        when (holder) {
            is PopularViewHolder -> {
                // Only the first element of data is shown. With a null or empty list, the views
                // keep whatever a recycled holder last showed, but the click listener is still
                // set.
                val data = (app as DataItemApp.Data).data?.getOrNull(0)
                if (data != null) {
                    val b = holder.binding
                    val iconView = b.icon
                    val newBadge = b.newApp
                    ImageLoader.loadImage(data.layanan?.urlIcon, iconView, false, 100, 100)
                    b.title.text = data.layanan?.title
                    // The badge shows only when isNew is exactly "Y". Setting GONE otherwise
                    // clears a badge left over from a recycled row.
                    if (data.layanan?.isNew == "Y") newBadge.visibility = View.VISIBLE else newBadge.visibility = View.GONE
                }
                // The listener is replaced on each bind, so it captures this row's item and
                // holder.
                holder.binding.cardIcon.setOnClickListener(
                    WrappedClickListener(ViewFunctionAdapter(PopularItemClickListener(this, holder, app, 0), 1))
                )
            }

            is PopularMoreViewHolder -> {
                holder.binding.cardIcon.setOnClickListener(
                    WrappedClickListener(ViewFunctionAdapter(PopularItemClickListener(this, holder, app, 1), 1))
                )
            }
        }
    }

    companion object {
        private const val TYPE_DATA = 0
        private const val TYPE_MORE = 1
    }
}
