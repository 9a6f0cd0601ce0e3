/*
 * Shows a searchable list of locations for one category, taken from the launching intent's
 * "status" string, which also sets the toolbar title. The list state lives in fields that
 * ListDataCallback reads and replaces when a request completes: extras, locations, adapter, rv,
 * loading, total_lokasi and btn_open_map. Each search keystroke asks for the last known location
 * and sends a search request, and a kind-0 ListDataCallback receives the reply. The map button
 * passes the current list and category to MapsLokasiJelajahActivity. Fine-location permission is
 * checked on create, start and resume.
 */
package lanvovan.melravo.activity.menu_jelajah;

import adapter.LocationAdapter;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callbacks.CaptureCallback;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.Dexter;

import lanvovan.melravo.R;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

import listeners.PermissionErrorListener;

import com.google.android.gms.location.LocationServices;

import model.LocationItem;

import network.ApiService;
import app.network.ApiClient;

import permission.PermissionCallback;

import search.SearchQueryListener;

public class JelajahListDataActivity extends AppCompatActivity implements SearchQueryListener {

    @BindView(R.id.rv_lokasi)
    RecyclerView rv;
    @BindView(R.id.progress_load_data)
    ProgressBar loading;
    public LocationAdapter adapter;
    /**
     * Starts empty. ListDataCallback replaces the whole reference rather than mutating it, so
     * anything holding the old list keeps the old contents.
     */
    public List<LocationItem> locations = new ArrayList<>();
    /**
     * ListDataCallback reads "status" and "jenis" from this, so onCreate sets it before any search
     * or permission check can start a request.
     */
    public Bundle extras;
    public LinearLayoutManager layoutManager;
    @BindView(R.id.txt_jumlah_lokasi)
    TextView total_lokasi;
    @BindView(R.id.btn_open_map)
    FloatingActionButton btn_open_map;
    /**
     * Sent only with the filtered search, which is used when the intent has no "jenis" extra.
     */
    public String filter, filterValue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_jelajah_spbu);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Must come after setContentView so the @BindView fields resolve against the inflated
        // layout. Until then rv, loading, total_lokasi and btn_open_map are null.
        ButterKnife.bind(this);


        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView tv = toolbar.findViewById(R.id.txt_title_toolbar);
        tv.setTextSize(20);

        // The intent must carry a "status" string, because every branch below calls equals on it.
        extras = getIntent().getExtras();

        // Matching is case-sensitive: "atm" matches but "ATM" does not. A key with no match keeps
        // the layout's own title text.
        if (extras.getString("status").equals("SPBU")) {
            tv.setText("Lokasi SPBU");
        } else if (extras.getString("status").equals("SD")) {
            tv.setText("Lokasi SD");
        } else if (extras.getString("status").equals("SMP")) {
            tv.setText("Lokasi SMP");
        } else if (extras.getString("status").equals("SMA")) {
            tv.setText("Lokasi SMA");
        } else if (extras.getString("status").equals("wisata")) {
            tv.setText("Lokasi Wisata");
        } else if (extras.getString("status").equals("atm")) {
            tv.setText("Lokasi ATM");
        } else if (extras.getString("status").equals("kuliner")) {
            tv.setText("Lokasi Kuliner");
        } else if (extras.getString("status").equals("CCTV")) {
            tv.setText("Lokasi CCTV");
        } else if (extras.getString("status").equals("wifi")) {
            tv.setText("Lokasi Wifi");
        } else if (extras.getString("status").equals("Mall")) {
            tv.setText("Lokasi Mall");
        } else if (extras.getString("status").equals("Pasar")) {
            tv.setText("Lokasi Pasar");
        } else if (extras.getString("status").equals("hotel")) {
            tv.setText("Lokasi Hotel");
        } else if (extras.getString("status").equals("Ekspedisi")) {
            tv.setText("Lokasi Ekspedisi");
        } else if (extras.getString("status").equals("Kampus")) {
            tv.setText("Perguruan Tinggi");
        } else if (extras.getString("status").equals("Masjid")) {
            tv.setText("Lokasi Masjid");
        } else if (extras.getString("status").equals("Kelenteng")) {
            tv.setText("Lokasi Kelenteng");
        } else if (extras.getString("status").equals("Pura")) {
            tv.setText("Lokasi Pura");
        } else if (extras.getString("status").equals("Gereja")) {
            tv.setText("Lokasi Gereja");
        } else if (extras.getString("status").equals("kesehatan")) {
            tv.setText("Rumah Sakit");
        } else if (extras.getString("status").equals("sampah")) {
            tv.setText("Lokasi sampah");
        } else if (extras.getString("status").equals("kantor_polisi")) {
            tv.setText("Lokasi Kantor Polisi");
        } else if (extras.getString("status").equals("kantor")) {
            tv.setText("Lokasi Perkantoran");
        } else if (extras.getString("status").equals("rmobil")) {
            tv.setText("Lokasi Rental Mobil");
        } else if (extras.getString("status").equals("TPS")) {
            tv.setText("Lokasi TPS");
        } else if (extras.getString("status").equals("BS")) {
            tv.setText("Lokasi Bank Sampah");
        } else if (extras.getString("status").equals("tahfidz")) {
            tv.setText("Lokasi Tahfidz");
        } else if (extras.getString("status").equals("dokter")) {
            tv.setText("Praktek dokter");
        } else if (extras.getString("status").equals("oleh")) {
            tv.setText("Pusat Oleh-oleh");
        }else if (extras.getString("status").equals("Apotek")) {
            tv.setText("Lokasi Apotek");
        }else if (extras.getString("status").equals("Tokobat")) {
            tv.setText("Lokasi Toko Obat");
        }else if (extras.getString("status").equals("Ekspedisi")) {
            tv.setText("Lokasi Ekspedisi");
        }else if (extras.getString("status").equals("UKM")) {
            tv.setText("Lokasi UKM");
        }else if (extras.getString("status").equals("skincare")) {
            tv.setText("Lokasi Skincare");
        }else if (extras.getString("status").equals("labkesda")) {
            tv.setText("Lokasi LABKESDA");
        }



        extras = getIntent().getExtras();

         // This adapter wraps the still-empty list and is never attached to rv.
         // ListDataCallback.onResponse builds a new adapter over the fetched list and attaches
         // that one instead.
         adapter = new LocationAdapter(this,locations);
          layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true)

        ;

        SearchView searchView = findViewById(R.id.searchView);
        searchView.setQueryHint("Cari Lokasi ...");

        searchView.setOnQueryTextListener(this);
        // The lambda reads locations when the button is tapped, so it sends a copy of whatever
        // list the last response stored. Before any response it sends an empty list.
        btn_open_map.setOnClickListener(v -> startActivity(new Intent(this, MapsLokasiJelajahActivity.class)
                .putExtra("status", extras.getString("status")).putExtra("LIST", new ArrayList<>(locations))));

        // Because onCreate, onStart and onResume each call this, a fresh launch runs the check
        // three times, and every return to the screen runs it again.
        requestLocationPermission();
    }

    /**
     * Only the toolbar's up arrow is handled, as a back press. Every item still reaches super, and
     * that result is returned.
     */
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        // Every text change requests the last location. Tying the listener to this activity
        // removes it when the activity stops.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(JelajahListDataActivity.this,new CaptureCallback(this,10));

        ApiService api = ApiClient.getInstance().create(ApiService.class);
        String status = extras.getString("status");



            // With a "jenis" extra, the search sends only the text and category. Without it, the
            // search also sends filter and filterValue.
            if(extras.getString("jenis")!=null){
                Call<LocationItem> call = api.searchLocations(newText, status);
                call.enqueue(new ListDataCallback(this,0));

            }
            else {
                Call<LocationItem> call = api.searchLocationsFiltered(newText, status, filter, filterValue);
                call.enqueue(new ListDataCallback(this,0));
            }
        return true;
    }

    /**
     * Pointer capture changes need no action here.
     */
    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * PermissionCallback receives the grant result and PermissionErrorListener receives request
     * errors. onSameThread delivers these on the calling thread, which is the main thread because
     * only lifecycle methods call this.
     */
    public final void requestLocationPermission() {

        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionCallback(this))
                .withErrorListener(new PermissionErrorListener(19))
                .onSameThread()
                .check();
    }


    @Override
    public final void onResume() {
        super.onResume();
        requestLocationPermission();
    }

    @Override
    public final void onStart() {
        super.onStart();
        requestLocationPermission();
    }
}
