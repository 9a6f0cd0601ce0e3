package app.fields;

import android.view.View;

/** A text field's end-icon behaviour, acting on the icon view. */
public class IconDelegate {
    public final View iconView;

    public IconDelegate(View iconView) {
        this.iconView = iconView;
    }
}
