/*
 * Tells DiffUtil whether two news list entries are the same entry and whether their contents
 * changed.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import lanvovan.melravo._superapp.models.NewsItem

class NewsDiffCallback : DiffUtil.ItemCallback<NewsItem>() {
    override fun areItemsTheSame(oldItem: NewsItem, newItem: NewsItem): Boolean {
        // Popular carousels match when their item lists are equal, and News entries match when
        // their data ids are equal; entries of different kinds never match.
        return when {
            oldItem is NewsItem.Popular && newItem is NewsItem.Popular -> {
                // Bandingkan daftar item pada carousel
                oldItem.items == newItem.items
            }
            oldItem is NewsItem.News && newItem is NewsItem.News -> {
                oldItem.data.id == newItem.data.id
            }
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: NewsItem, newItem: NewsItem): Boolean {
        // Bandingkan nilai lewat equals
        return oldItem == newItem
    }
}
