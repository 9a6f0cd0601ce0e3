package app.fields;

import android.view.View;

/** An end icon that fades in and out. */
public final class FadingIconDelegate extends IconDelegate {
    public FadingIconDelegate(View iconView) {
        super(iconView);
    }
}
