package adapters

import androidx.recyclerview.widget.RecyclerView
import lanvovan.melravo.databinding.ListItemPopularMoreBinding

class PopularMoreViewHolder(val binding: ListItemPopularMoreBinding) : RecyclerView.ViewHolder(binding.root)
