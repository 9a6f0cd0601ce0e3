package lanvovan.melravo.activity.menu_jelajah;

import T5.r_2;

import a.a_2;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import d6.u0_2;

import descriptor.ExecutorHolder;

import lanvovan.melravo.R;

import java.util.ArrayList;
import java.util.List;

import model.LocationItem;

import o3.d_2;

import v4.c_2;

import wrapper.TagWrapper;

import x4.e_2;
import x4.f_2;

@SuppressWarnings("deprecation")

public class MapsLokasiJelajahActivity extends AppCompatActivity  implements c_2 {


    public d_2 map;
    public Bundle extras;
    List<LocationItem> items = new ArrayList<>();
    public List<LocationItem> locations;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps2);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .B(R.id.map);

        ButterKnife.bind(this);
        mapFragment.i(this);

        extras = getIntent().getExtras();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().n(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().m(true);

        TextView tv = toolbar.findViewById(R.id.txt_title_toolbar);
        tv.setTextSize(20);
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
    public final void c(d_2 map) {
        locations = (List<LocationItem>) getIntent().getSerializableExtra("LIST");
        // the camera centre comes from the first entry
        String lat3 = null;
        double dLat3 = Double.parseDouble(lat3);

        String lon3 = null;
        double dLon3 = Double.parseDouble(lon3);

        for (int i = 0; i < this.locations.size(); i++) {
            String lat = null;
            double dLat = Double.parseDouble(lat);

            String lon = null;
            double dLon = Double.parseDouble(lon);

            f_2 markerOptions = new f_2();

            this.map = map;
            markerOptions.a = new LatLng(dLat, dLon);

            ExecutorHolder icon;
            try {
                icon = new ExecutorHolder(Preconditions.checkNotNull(a_2.d, "IBitmapDescriptorFactory is not initialized")
                        .zzk(R.drawable.ic_marker));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            markerOptions.d = icon;
            markerOptions.b = null;

            e_2 marker = map.s(markerOptions);
            zzaj markerDelegate = marker.a;
            try {
                markerDelegate.zzD();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            // the marker's tag is its index in the list
            try {
                markerDelegate.zzz(new TagWrapper(Integer.valueOf(i)));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }


        }
        this.map.d0(new r_2(this, 2));
        this.map.u(u0_2.w(new LatLng(dLat3,dLon3), 12));



    }
}
