/*
 * Scroll listener with two modes, chosen by which secondary constructor is used. For the report
 * list, it tells the view model whether the list has left its first item, writing only on changes.
 * For the calendar month list, it works out the visible month from the scroll direction and stores
 * it. It then rewrites the month header label and passes the month offset to the navigation
 * buttons.
 */
package app.melravo.ui

import android.icu.text.DateFormat
import android.os.Build
import android.text.format.DateUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.CalendarMonthList
import com.google.android.material.datepicker.CalendarMonth
import com.google.android.material.datepicker.MonthListAdapter
import com.google.android.material.datepicker.UtcDays
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ScrollListener(
    private val kind: Int,
    private val picker: Any,
    private val fragment: Any,
) : RecyclerView.OnScrollListener() {

    /**
     * Mode 0: picker is the report list's layout manager.
     */
    constructor(picker: LinearLayoutManager, fragment: ReportFragment) : this(0, picker, fragment)
    /**
     * The parameter order is swapped relative to the primary constructor: the month list is stored
     * as fragment and the adapter as picker.
     */
    constructor(fragment: CalendarMonthList<*>, picker: MonthListAdapter) : this(1, picker, fragment)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                // publish whether the list is scrolled past its first item
                val f = fragment as ReportFragment
                val layoutManager = picker as LinearLayoutManager
                // Position 0 means the top is showing. NO_POSITION (-1) from an empty list also
                // counts as not scrolled.
                val isScrolled = layoutManager.findFirstVisibleItemPosition() > 0
                // The view model is written only when the state flips, so observers aren't
                // notified on every scroll frame.
                if (isScrolled != f.isScrolled) {
                    f.isScrolled = isScrolled
                    f.superAppViewModel.mutableListScrolled.value = isScrolled
                }
            }
            else -> {
                val monthsAdapter = picker as MonthListAdapter
                val calendarConstraints = monthsAdapter.constraints
                val f = fragment as CalendarMonthList<*>

                // Negative dx takes the first visible month. Zero or positive dx, including a
                // purely vertical scroll, takes the last visible one.
                val position = if (dx < 0) {
                    (f.monthsRecycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                } else {
                    (f.monthsRecycler.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                }
                // position counts months from the constraints' start, so position 3 is the start
                // month moved forward three months. The copy keeps the start value unchanged.
                val current = UtcDays.dayCopy(calendarConstraints.start.firstOfMonth).apply { add(Calendar.MONTH, position) }
                val month = CalendarMonth(current)
                f.shownMonth = month

                // month header label is built from the first day of the shown month
                val firstDay = UtcDays.dayCopy(calendarConstraints.start.firstOfMonth)
                firstDay.add(Calendar.MONTH, position)
                firstDay.set(Calendar.DAY_OF_MONTH, 1)
                val firstMonth = UtcDays.dayCopy(firstDay)
                firstMonth.get(Calendar.MONTH)
                firstMonth.get(Calendar.YEAR)
                firstMonth.getMaximum(Calendar.DAY_OF_WEEK)
                firstMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
                firstMonth.timeInMillis
                val millis = firstMonth.getTimeInMillis()
                // On API 24+, the ICU skeleton gives the year and full month name in the default
                // locale, in UTC to match the UTC-based day copies. Older versions fall back to
                // DateUtils with fixed flags.
                val label = if (Build.VERSION.SDK_INT >= 24) {
                    val format = DateFormat.getInstanceForSkeleton("yMMMM", Locale.getDefault())
                    format.setTimeZone(android.icu.util.TimeZone.getTimeZone("UTC"))
                    format.setContext(android.icu.text.DisplayContext.CAPITALIZATION_FOR_STANDALONE)
                    format.format(Date(millis))
                } else {
                    DateUtils.formatDateTime(null, millis, 8228)
                }
                f.monthLabel.text = label
                // Receives how many months the shown month lies after the start month.
                f.updateNavigationButtons(calendarConstraints.start.monthsUntil(month))
            }
        }
    }
}
