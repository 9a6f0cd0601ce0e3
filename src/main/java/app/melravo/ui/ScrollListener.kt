package app.melravo.ui

import android.icu.text.DateFormat
import android.os.Build
import android.text.format.DateUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.i_2
import com.google.android.material.datepicker.m_2
import com.google.android.material.datepicker.q_2
import com.google.android.material.datepicker.t_2
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ScrollListener(
    private val kind: Int,
    private val picker: Any,
    private val fragment: Any,
) : RecyclerView.OnScrollListener() {

    constructor(picker: LinearLayoutManager, fragment: ReportFragment) : this(0, picker, fragment)
    constructor(fragment: i_2<*>, picker: q_2) : this(1, picker, fragment)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                // publish whether the list is scrolled past its first item
                val f = fragment as ReportFragment
                val layoutManager = picker as LinearLayoutManager
                val isScrolled = layoutManager.findFirstVisibleItemPosition() > 0
                if (isScrolled != f.isScrolled) {
                    f.isScrolled = isScrolled
                    f.superAppViewModel.mutableListScrolled.value = isScrolled
                }
            }
            else -> {
                val monthsAdapter = picker as q_2
                val calendarConstraints = monthsAdapter.a
                val f = fragment as i_2<*>

                val position = if (dx < 0) {
                    (f.y.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                } else {
                    (f.y.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                }
                val current = t_2.a(calendarConstraints.a.a).apply { add(Calendar.MONTH, position) }
                val month = m_2(current)
                f.d = month

                // month header label is built from the first day of the shown month
                val firstDay = t_2.a(calendarConstraints.a.a)
                firstDay.add(Calendar.MONTH, position)
                firstDay.set(Calendar.DAY_OF_MONTH, 1)
                val firstMonth = t_2.a(firstDay)
                firstMonth.get(Calendar.MONTH)
                firstMonth.get(Calendar.YEAR)
                firstMonth.getMaximum(Calendar.DAY_OF_WEEK)
                firstMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
                firstMonth.timeInMillis
                val millis = firstMonth.getTimeInMillis()
                val label = if (Build.VERSION.SDK_INT >= 24) {
                    val format = DateFormat.getInstanceForSkeleton("yMMMM", Locale.getDefault())
                    format.setTimeZone(android.icu.util.TimeZone.getTimeZone("UTC"))
                    format.setContext(android.icu.text.DisplayContext.CAPITALIZATION_FOR_STANDALONE)
                    format.format(Date(millis))
                } else {
                    DateUtils.formatDateTime(null, millis, 8228)
                }
                f.k0.text = label
                f.k(calendarConstraints.a.d(month))
            }
        }
    }
}
