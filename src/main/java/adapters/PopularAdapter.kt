package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import images.ImageLoader
import lanvovan.melravo._superapp.models.PopulerItem
import lanvovan.melravo.databinding.ItemNewsStoryBinding
import urls.ImageUrl

/** The pages of the popular news carousel, pictures under [baseUrl]. */
class PopularAdapter(private val baseUrl: String?) : ListAdapter<Any, PopularCardHolder>(ItemDiffCallback(8)) {

    /** (position, item, view) of a clicked page. */
    var listener: Function3<Any?, Any?, Any?, Any?>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularCardHolder =
        PopularCardHolder(ItemNewsStoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PopularCardHolder, position: Int) {
        val item = getItem(position) as PopulerItem
        holder.binding.titleStory.text = item.title
        ImageLoader.load(ImageUrl.resolve(baseUrl, item.coverThumbnail ?: item.cover), holder.binding.imageStory, true)
        holder.binding.root.setOnClickListener(ItemClickListener(this, holder, item, 0))
    }
}
