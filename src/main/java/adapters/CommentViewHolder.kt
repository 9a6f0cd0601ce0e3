package adapters

import androidx.recyclerview.widget.RecyclerView
import lanvovan.melravo.databinding.ItemCommentBinding

class CommentViewHolder(val binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root)
