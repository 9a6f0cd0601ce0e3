package app.albevan

/** The two-step form's fragments share the activity's report view model under this name. */
typealias ReportAddUiState = albevan.ReportAddViewModel
