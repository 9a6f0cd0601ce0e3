// Stands for Material's MaterialCalendar as its month list's scroll listener sees it. The pieces it reads are private
// or package-private in Material: i_2 the calendar's state (the months list, the shown month, the month label, the
// previous/next buttons), q_2 the months adapter with its constraints (the first month allowed, a.a), m_2 a month,
// t_2 the UTC day copies.
package com.google.android.material.datepicker

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.TimeZone

class i_2<S>(var y: RecyclerView, var d: m_2, val k0: TextView, val monthPrev: View, val monthNext: View) {
    /** Enables "previous" and "next" as far as there are months before and after [position]. */
    fun k(position: Int) {
        monthPrev.isEnabled = position > 0
        monthNext.isEnabled = position + 1 < (y.adapter?.itemCount ?: 0)
    }
}

class q_2(start: m_2) {
    val a = Constraints(start)

    class Constraints(val a: m_2)
}

class m_2(calendar: Calendar) {
    val a: Calendar = t_2.a(calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }

    /** The months from this one to [other]. */
    fun d(other: m_2) =
        (other.a.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + other.a.get(Calendar.MONTH) - a.get(Calendar.MONTH)
}

object t_2 {
    /** [calendar]'s day in UTC, its time cleared. */
    fun a(calendar: Calendar): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        clear()
        set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }
}
