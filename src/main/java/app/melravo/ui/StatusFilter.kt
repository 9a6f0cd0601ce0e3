package app.melravo.ui

import app.albevan.ReportFilter

/** The statuses the report list can be filtered by, in the order the filter sheet shows them. */
object StatusFilter {
    val options = ReportFilter.entries
}

/** The status as the filter sheet shows it. */
val ReportFilter.label get() = kind
