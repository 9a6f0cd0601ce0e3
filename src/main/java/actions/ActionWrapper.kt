package actions

/** A row's click action handed on as (View) -> Unit: the same as the report adapter's ClickActionAdapter. */
typealias ActionWrapper = app.listeners.ClickActionAdapter
