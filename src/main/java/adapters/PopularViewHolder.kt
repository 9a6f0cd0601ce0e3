package adapters

import androidx.recyclerview.widget.RecyclerView
import lanvovan.melravo.databinding.ListItemPopularBinding

class PopularViewHolder(val binding: ListItemPopularBinding) : RecyclerView.ViewHolder(binding.root)
