package adapters

import androidx.recyclerview.widget.RecyclerView
import app.views.FragmentBinding
import com.google.android.material.tabs.TabLayoutMediator

/** A public complaint of the feed; [listener] joins its photo tabs to its pager. */
class AduanViewHolder(val binding: FragmentBinding) : RecyclerView.ViewHolder(binding.root) {
    var listener: TabLayoutMediator? = null
}

/** The feed's complaint holder, as its click and tab listeners name it. */
typealias ReportViewHolder = AduanViewHolder
