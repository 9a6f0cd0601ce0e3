package app.calendar;

import android.view.View;

/** A handler whose role its kind selects (its callers: the settings parser, status-bar and list callbacks). */
public class CompositeHandler {
    public static CompositeHandler instance;
    public final Object target;
    public final int kind;

    public CompositeHandler(int kind) {
        this.target = null;
        this.kind = kind;
    }

    public CompositeHandler(View view) {
        this.target = view;
        this.kind = 0;
    }
}
