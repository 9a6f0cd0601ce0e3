package app.myreport

import androidx.recyclerview.widget.RecyclerView
import app.report.binding.CrashlyticsRegistry

/** A report row of the user's report lists. */
class ReportViewHolder(val binding: CrashlyticsRegistry) : RecyclerView.ViewHolder(binding.root)
