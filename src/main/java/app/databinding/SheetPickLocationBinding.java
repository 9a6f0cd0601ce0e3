package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

/** The location picker sheet (bottom_sheet_pick_location); the sheet finds its views itself. Its suggestions list is read under two names. */
public final class SheetPickLocationBinding {
    private final CoordinatorLayout rootView;
    public final MaterialButton btnUseLocation;
    public final ImageButton close;
    public final EditText etSearch;
    public final MapView mapView;
    public final RecyclerView rvPlaces;
    public final RecyclerView recyclerSuggestions;
    public final TextView tvAddress;

    public SheetPickLocationBinding(CoordinatorLayout rootView, MaterialButton btnUseLocation, ImageButton close,
            EditText etSearch, MapView mapView, RecyclerView rvPlaces, TextView tvAddress) {
        this.rootView = rootView;
        this.btnUseLocation = btnUseLocation;
        this.close = close;
        this.etSearch = etSearch;
        this.mapView = mapView;
        this.rvPlaces = rvPlaces;
        this.recyclerSuggestions = rvPlaces;
        this.tvAddress = tvAddress;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
