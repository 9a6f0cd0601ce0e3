/*
 * Shows a three-column grid of place categories for the explore feature and opens the list screen
 * for a tapped category only while GPS is on. On creation, and whenever GPS is found to be off,
 * setLocationSettings builds a Play services client and asks the location settings API whether a
 * high-accuracy request can run; LocationResultCallback handles the answer. The adapter gets this
 * Activity so a tap can call openDataList. locationClient keeps only the latest client, so a new
 * check, or onDestroy, disconnects the one before it.
 */
package lanvovan.melravo.activity.menu_jelajah;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.WorkSource;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;

import models.JelajahCategory;

import lanvovan.melravo.R;
import lanvovan.melravo.adapter.KategoriJelajahAdapter;

import java.util.ArrayList;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;

import callbacks.LocationResultCallback;

public class JelajahKategoriActivity extends AppCompatActivity {

    /**
     * Raw list of JelajahCategory that the adapter reads by reference; the order items are added
     * here is their order in the grid.
     */
    public ArrayList categories;
    // the location settings check's client, let go when the next check starts or the screen goes
    public GoogleApiClient locationClient;

    @BindView(R.id.rv_jelajah)
    RecyclerView rv;


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the fade replaces the default animation for the
        // finish that the call starts.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_jelajah_kategori);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView txt_title = toolbar.findViewById(R.id.txt_title_toolbar);
        txt_title.setTextSize(25);
        txt_title.setText(R.string.toolbar_jelajah);

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // The settings check is asynchronous, so onCreate goes on building the grid without
        // waiting for its answer.
        setLocationSettings(this);


        categories = new ArrayList<>();

        categories.add(new JelajahCategory("Perkantoran", R.drawable.ico_kantor));
        categories.add(new JelajahCategory("SPBU", R.drawable.gas));
        categories.add(new JelajahCategory("ATM", R.drawable.ico_atm2));
        categories.add(new JelajahCategory("Kuliner", R.drawable.ico_kuliner2));
        categories.add(new JelajahCategory("Wisata", R.drawable.ico_wisata2));
        categories.add(new JelajahCategory("Wifi Gratis", R.drawable.ico_wifi2));
        categories.add(new JelajahCategory("Kantor Polisi", R.drawable.ico_police));
        categories.add(new JelajahCategory("Tempat Belanja", R.drawable.ico_mall));
        categories.add(new JelajahCategory("Kesehatan", R.drawable.ico_hospital2));
        categories.add(new JelajahCategory("Hotel", R.drawable.ico_hotel));
        categories.add(new JelajahCategory("Pendidikan", R.drawable.ico_pendidikan));
        categories.add(new JelajahCategory("Rumah Ibadah", R.drawable.ico_rumahibadah));
        categories.add(new JelajahCategory("Sampah", R.drawable.garbage));
        categories.add(new JelajahCategory("Rental Mobil", R.drawable.car));
        categories.add(new JelajahCategory("Jasa Ekspedisi", R.drawable.ico_moto));
        categories.add(new JelajahCategory("UKM", R.drawable.ico_store));


        // Three columns, so the sixteen categories below fill five full rows and one item on a
        // sixth.
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        KategoriJelajahAdapter kategoriJelajahAdapter = new KategoriJelajahAdapter();
        kategoriJelajahAdapter.context = this;
        kategoriJelajahAdapter.categories = categories;
        rv.setAdapter(kategoriJelajahAdapter);
        // jelajahActivity is set after setAdapter; this still works because no tap can reach the
        // adapter before onCreate returns.
        kategoriJelajahAdapter.jelajahActivity = this;

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Non-null once onCreate has finished, because setLocationSettings always assigns it
        // there.
        locationClient.disconnect();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * status and type travel to JelajahListDataActivity as the "status" and "jenis" extras.
     */
    public final void openDataList(String status, String type){
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);


        // With GPS off, the settings check runs again and the list does not open, so the user has
        // to tap the category again after turning GPS on.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            setLocationSettings(this);
            return;
        }
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Intent intent = new Intent(this, JelajahListDataActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("jenis", type);
            bundle.putString("status", status);
            intent.putExtras(bundle);
            startActivity(intent);

        }
    }




    public final void setLocationSettings(JelajahKategoriActivity activity){
        GoogleApiClient googleApiClient;

        /* GPS Need Settings Action Button */
        googleApiClient = new GoogleApiClient.Builder(activity)
                .addApi(LocationServices.API)
                .build();
        googleApiClient.connect();
        // Any previous client is disconnected and replaced, so repeated checks from openDataList
        // do not leave old connections open.
        if (locationClient != null) {
            locationClient.disconnect();
        }
        locationClient = googleApiClient;

        // High accuracy request: 10 s interval, 5 s fastest interval
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);

        ArrayList<LocationRequest> list = new ArrayList<LocationRequest>();
        list.add(locationRequest);

        // setAlwaysShow(true) marks location as required for this request, which changes how the
        // settings dialog is worded. The outcome is then left to LocationResultCallback.
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient,
                        new LocationSettingsRequest.Builder()
                                .addAllLocationRequests(list)
                                .setAlwaysShow(true)
                                .build()
                ).setResultCallback(new LocationResultCallback(this));
    }
}
