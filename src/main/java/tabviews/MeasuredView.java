package tabviews;

import android.content.Context;
import android.widget.LinearLayout;

/** A tab whose content (icon and text) may be narrower than the tab. */
public abstract class MeasuredView extends LinearLayout {
    public MeasuredView(Context context) {
        super(context);
    }

    public abstract int getContentWidth();

    public abstract int getContentHeight();
}
