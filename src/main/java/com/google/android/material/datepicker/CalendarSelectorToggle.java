package com.google.android.material.datepicker;

/** The calendar's year/day selector toggle (MaterialCalendar#toggleVisibleSelector is package-private). */
public final class CalendarSelectorToggle {
    public final MaterialCalendar<?> calendar;

    public CalendarSelectorToggle(MaterialCalendar<?> calendar) {
        this.calendar = calendar;
    }

    public void toggleVisibleSelector() {
        calendar.toggleVisibleSelector();
    }
}
