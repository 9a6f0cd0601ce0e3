package T5;

import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import lanvovan.melravo.activity.menu_jelajah.DialogBottomsheetMapJelajah;
import lanvovan.melravo.activity.menu_jelajah.MapsLokasiJelajahActivity;
import model.LocationItem;

/** Kind 2 (else): a place's marker opens its sheet (name, address, distance, photo). */
public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public final Object target;
    public final int kind;

    public MarkerClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        MapsLokasiJelajahActivity activity = (MapsLokasiJelajahActivity) target;
        LocationItem place = activity.locations.get((Integer) marker.getTag());
        Bundle args = new Bundle();
        args.putString("nama", place.getNama());
        args.putString("alamat", place.getAlamat());
        args.putString("jarak", place.getJarak());
        args.putString("foto", place.getFoto());
        DialogBottomsheetMapJelajah sheet = new DialogBottomsheetMapJelajah();
        sheet.setArguments(args);
        sheet.show(activity.getSupportFragmentManager(), "detail");
        return false;
    }
}
