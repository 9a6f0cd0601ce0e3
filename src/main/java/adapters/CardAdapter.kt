package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import images.ImageLoader
import lanvovan.melravo.R
import lanvovan.melravo._superapp.models.DataItemBanner
import lanvovan.melravo._superapp.models.DataItemCategory
import lanvovan.melravo._superapp.models.DataItemSearchService
import lanvovan.melravo._superapp.models.DataItemStream
import lanvovan.melravo._superapp.models.LayananItem
import lanvovan.melravo._superapp.models.LayananItemDetail
import lanvovan.melravo._superapp.models.PopulerAllItem
import lanvovan.melravo._superapp.models.YoutubeActivityItem
import lanvovan.melravo._superapp.models.survei.DataItemSurveiEksternal
import lanvovan.melravo._superapp.models.survei.DataItemSurveiInternal
import lanvovan.melravo.databinding.ItemCardBinding

/**
 * One card list for many screens; [type] picks the item: 0 home banner, 2 service of a category, 3 video,
 * 4 service found by search, 5 service of the all-services list, 6 CCTV stream, 7 external survey,
 * 8 internal survey, else a category.
 */
class CardAdapter(itemDiffCallback: DiffUtil.ItemCallback<Any> = ItemDiffCallback(3), val type: Int = 1) :
    ListAdapter<Any, RecyclerView.ViewHolder>(itemDiffCallback) {

    /** The item click, called as (command, position, item, view). */
    var listener: Any? = null

    /** Item clicks as (command, position, item). */
    var onItemClick: ((Any?, Any?, Any?) -> Any)? = null

    /** Item clicks as (command, position, item, view). */
    var clickListener: ((Any?, Any?, Any?, Any?) -> Any?)? = null
        private set

    /** The item click of a video card, [listener] as (command, position, item, view). */
    @Suppress("UNCHECKED_CAST")
    val clickHandler get() = listener as? (Any?, Any?, Any?, Any?) -> Any?

    fun setClickListener(listener: (Any?, Any?, Any?, Any?) -> Any?) {
        clickListener = listener
    }

    class CardHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root)

    class ListHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView? = view.findViewById(R.id.subtitle)
        val buttonMap: View? = view.findViewById(R.id.buttonMap)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (type) {
            6 -> ListHolder(inflater.inflate(R.layout.item_stream, parent, false))
            7, 8 -> ListHolder(inflater.inflate(R.layout.item_survey, parent, false))
            0 -> CardHolder(ItemCardBinding.inflate(inflater, parent, false).also { it.root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT })
            else -> CardHolder(ItemCardBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ListHolder) {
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
            return
        }
        val b = (holder as CardHolder).binding
        var command = "detail"
        val (title, image) = when (type) {
            0 -> (item as DataItemBanner).let { it.title to it.image }
            2 -> (item as LayananItemDetail).let { it.title to it.urlIcon }
            3 -> (item as YoutubeActivityItem).snippet.let { it?.title to it?.thumbnails?.medium?.url }
            4 -> (item as DataItemSearchService).let { it.title to it.urlIcon }
            5 -> if (item is PopulerAllItem) {
                command = "detail_popular"
                item.layanan?.title to item.layanan?.urlIcon
            } else {
                command = "detail_layanan"
                (item as LayananItem).title to item.urlIcon
            }
            else -> (item as DataItemCategory).let { it.namaKategori to it.svg }
        }
        b.titleCard.text = title
        ImageLoader.load(image, b.imageCard, false)
        b.cardImage.setOnClickListener { view: View ->
            @Suppress("UNCHECKED_CAST")
            (listener as? (Any?, Any?, Any?, Any?) -> Any?)?.invoke(command, holder.absoluteAdapterPosition, item, view)
        }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Any> = ItemDiffCallback(0)
    }
}
