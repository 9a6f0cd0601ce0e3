package app.calendar

/** Told when a calendar item is selected. */
interface CalendarCallbacks {
    fun onItemSelected(item: Any?)
}
