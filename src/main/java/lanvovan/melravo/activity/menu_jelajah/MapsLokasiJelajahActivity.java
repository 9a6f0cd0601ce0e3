package lanvovan.melravo.activity.menu_jelajah;

import T5.MarkerClickListener;


import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;


import lanvovan.melravo.R;

import java.util.ArrayList;
import java.util.List;

import model.LocationItem;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows a marker for each place in the "LIST" extra sent by the list screen.
 */
@SuppressWarnings("deprecation")

public class MapsLokasiJelajahActivity extends AppCompatActivity  implements OnMapReadyCallback {


    public GoogleMap map;
    public Bundle extras;
    List<LocationItem> items = new ArrayList<>();
    public List<LocationItem> locations;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps2);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        ButterKnife.bind(this);
        mapFragment.getMapAsync(this);

        extras = getIntent().getExtras();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView tv = toolbar.findViewById(R.id.txt_title_toolbar);
        tv.setTextSize(20);
        // The raw status code is shown without a lookup, so "atm" gives the title "Lokasi atm",
        // not the list screen's "Lokasi ATM".
        tv.setText("Lokasi "+extras.getString("status"));

    }

    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        // The list must hold at least one entry, and every lat and lng must parse as a double, or
        // a NumberFormatException is thrown.
        locations = (List<LocationItem>) getIntent().getSerializableExtra("LIST");
        // the camera centre comes from the first entry
        String firstLat = locations.get(0).getLat();
        double centerLat = Double.parseDouble(firstLat);

        String firstLng = locations.get(0).getLng();
        double centerLng = Double.parseDouble(firstLng);

        for (int i = 0; i < this.locations.size(); i++) {
            String lat = locations.get(i).getLat();
            double dLat = Double.parseDouble(lat);

            String lon = locations.get(i).getLng();
            double dLon = Double.parseDouble(lon);

            MarkerOptions markerOptions = new MarkerOptions();

            // The calls after the loop use this field, so the loop must run at least once; get(0)
            // above already requires that.
            this.map = map;
            markerOptions.position(new LatLng(dLat, dLon));

            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker));
            markerOptions.title(null);

            Marker marker = map.addMarker(markerOptions);
            marker.showInfoWindow();
            // the marker's tag is its index in the list
            marker.setTag(i);


        }
        this.map.setOnMarkerClickListener(new MarkerClickListener(this, 2));
        // Zoom 12 is applied at once, with no camera animation.
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerLat,centerLng), 12));



    }
}
