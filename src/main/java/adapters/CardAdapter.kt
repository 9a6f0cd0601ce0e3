package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoader
import lanvovan.melravo._superapp.models.DataItemBanner
import lanvovan.melravo._superapp.models.DataItemCategory
import lanvovan.melravo._superapp.models.DataItemSearchService
import lanvovan.melravo._superapp.models.LayananItem
import lanvovan.melravo._superapp.models.LayananItemDetail
import lanvovan.melravo._superapp.models.PopulerAllItem
import lanvovan.melravo._superapp.models.YoutubeActivityItem
import lanvovan.melravo.databinding.ItemCardBinding

/**
 * One card list for many screens; [type] picks the item: 0 home banner, 2 service of a category, 3 video,
 * 4 service found by search, 5 service of the all-services list, else a category.
 */
class CardAdapter(itemDiffCallback: DiffUtil.ItemCallback<Any> = ItemDiffCallback(3), val type: Int = 1) :
    ListAdapter<Any, CardAdapter.CardHolder>(itemDiffCallback) {

    /** The item click, called as (command, position, item, view). */
    var listener: Any? = null

    class CardHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val item = getItem(position)
        val b = holder.binding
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
