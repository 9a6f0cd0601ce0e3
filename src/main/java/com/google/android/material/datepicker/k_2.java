package com.google.android.material.datepicker;

/** The calendar's year/day selector toggle (MaterialCalendar#toggleVisibleSelector is package-private). */
public final class k_2 {
    public final MaterialCalendar<?> calendar;

    public k_2(MaterialCalendar<?> calendar) {
        this.calendar = calendar;
    }

    public void j() {
        calendar.toggleVisibleSelector();
    }
}
