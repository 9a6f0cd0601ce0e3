// Stands for Material's MaterialCalendar as its month list's scroll listener sees it. The pieces it reads are private
// or package-private in Material: CalendarMonthList the calendar's state (the months list, the shown month, the month
// label, the previous/next buttons), MonthListAdapter the months adapter with its constraints (the first month
// allowed), CalendarMonth a month, UtcDays the UTC day copies.
package com.google.android.material.datepicker

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.TimeZone

class CalendarMonthList<S>(var monthsRecycler: RecyclerView, var shownMonth: CalendarMonth, val monthLabel: TextView, val monthPrev: View, val monthNext: View) {
    /** Enables "previous" and "next" as far as there are months before and after [position]. */
    fun updateNavigationButtons(position: Int) {
        monthPrev.isEnabled = position > 0
        monthNext.isEnabled = position + 1 < (monthsRecycler.adapter?.itemCount ?: 0)
    }
}

class MonthListAdapter(start: CalendarMonth) {
    val constraints = Constraints(start)

    class Constraints(val start: CalendarMonth)
}

class CalendarMonth(calendar: Calendar) {
    val firstOfMonth: Calendar = UtcDays.dayCopy(calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }

    /** The months from this one to [other]. */
    fun monthsUntil(other: CalendarMonth) =
        (other.firstOfMonth.get(Calendar.YEAR) - firstOfMonth.get(Calendar.YEAR)) * 12 + other.firstOfMonth.get(Calendar.MONTH) - firstOfMonth.get(Calendar.MONTH)
}

object UtcDays {
    /** [calendar]'s day in UTC, its time cleared. */
    fun dayCopy(calendar: Calendar): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        clear()
        set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }
}
