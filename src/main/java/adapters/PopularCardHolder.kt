package adapters

import androidx.recyclerview.widget.RecyclerView
import lanvovan.melravo.databinding.ItemNewsStoryBinding

class PopularCardHolder(val binding: ItemNewsStoryBinding) : RecyclerView.ViewHolder(binding.root)
