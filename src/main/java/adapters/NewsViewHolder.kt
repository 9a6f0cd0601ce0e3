package adapters

import androidx.recyclerview.widget.RecyclerView
import app.news.NewsItemBinding

/** A news row of the report adapter. */
class NewsViewHolder(val binding: NewsItemBinding) : RecyclerView.ViewHolder(binding.root)

/** The news list row: the same holder. */
typealias NewsListViewHolder = NewsViewHolder
