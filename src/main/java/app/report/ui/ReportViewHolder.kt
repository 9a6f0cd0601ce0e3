package app.report.ui

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import lanvovan.melravo.databinding.ItemPublicReportBinding

/** A public report row: its binding, its adapter (whose view pool its photo pages share), the tabs' mediator of the bound item. */
class ReportViewHolder(val adapter: ReportAdapter, val binding: ItemPublicReportBinding) : RecyclerView.ViewHolder(binding.root) {
    var mediator: TabLayoutMediator? = null
}
