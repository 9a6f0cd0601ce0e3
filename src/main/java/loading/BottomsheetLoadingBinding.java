package loading;

import android.view.LayoutInflater;
import android.view.View;

import lanvovan.melravo.R;

/** Binding of bottomsheet_loading, the sheet shown while a rating is sent. */
public final class BottomsheetLoadingBinding {
    public final View root;

    private BottomsheetLoadingBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static BottomsheetLoadingBinding inflate(LayoutInflater inflater) {
        return new BottomsheetLoadingBinding(inflater.inflate(R.layout.bottomsheet_loading, null, false));
    }
}
