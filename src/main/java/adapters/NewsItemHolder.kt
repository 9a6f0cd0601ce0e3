package adapters

import androidx.recyclerview.widget.RecyclerView
import lanvovan.melravo.databinding.ItemNewsRegulerBinding

class NewsItemHolder(val binding: ItemNewsRegulerBinding, val listener: PopularItemListener) :
    RecyclerView.ViewHolder(binding.root)
