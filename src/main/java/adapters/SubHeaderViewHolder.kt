package adapters

import androidx.recyclerview.widget.RecyclerView
import app.views.binding.TwoLabelBinding

/** JelajahAdapter's sub-category title row (item_header_subcategory). */
class SubHeaderViewHolder(val binding: TwoLabelBinding) : RecyclerView.ViewHolder(binding.labelSecond)
