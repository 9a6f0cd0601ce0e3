package adapters

import androidx.recyclerview.widget.RecyclerView
import app.tasks.EmptyStateBinding

/** JelajahAdapter's place row (item_lokasi). */
class LocationViewHolder(val binding: EmptyStateBinding) : RecyclerView.ViewHolder(binding.root)
