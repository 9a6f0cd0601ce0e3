package app.myreport

import androidx.recyclerview.widget.RecyclerView
import app.report.binding.ItemReportBinding

/** A report row of the user's report lists. */
class ReportViewHolder(val binding: ItemReportBinding) : RecyclerView.ViewHolder(binding.root)
