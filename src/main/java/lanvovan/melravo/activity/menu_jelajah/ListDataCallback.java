/*
 * Loads the list in two stages: a location arrival, then the HTTP replies that follow. As an
 * OnSuccessListener it turns a last-known location into a request for the activity's category. As
 * a Retrofit Callback it writes the reply into that activity's fields and views. The kind field
 * chooses the path: 0 marks a search reply, and any other value is a list load; onSuccess always
 * creates kind 2. Because onSuccess passes itself as the owner, the reply handlers unwrap one
 * level of ListDataCallback to reach the activity.
 */
package lanvovan.melravo.activity.menu_jelajah;

import adapter.LocationAdapter;

import android.location.Location;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import model.LocationItem;

import network.ApiService;
import app.network.ApiClient;

public final class ListDataCallback implements Callback,OnSuccessListener{
    /**
     * Either the JelajahListDataActivity or a ListDataCallback whose owner is that activity. Only
     * one level is unwrapped.
     */
    public final Object owner;
    public final int kind;


    public ListDataCallback(Object owner, int kind) {

        this.kind=kind;
        this.owner = owner;
    }
    @Override
    public void onSuccess(Object location) {
        Location currentLocation = (Location)location;
        JelajahListDataActivity activity = (JelajahListDataActivity)this.owner;
        if (currentLocation != null) {
            String lat = String.valueOf(currentLocation.getLatitude());
            String lng = String.valueOf(currentLocation.getLongitude());

            ApiService api = ApiClient.getInstance().create(ApiService.class);
            // Despite the local name, this holds the "status" category key, which both requests
            // send.
            String filterValue = activity.extras.getString("status");

            Call<LocationItem> call;
            // A "jenis" extra requests the whole category without coordinates and hides the map
            // button immediately. Otherwise the request asks for locations near the current
            // position.
            if(activity.extras.getString("jenis")!=null){
                call = api.getLocationsByStatus(filterValue);
                if(activity.extras.getString("jenis")!=null){
                    activity.btn_open_map.setVisibility(View.GONE);
                }
                else {
                    activity.btn_open_map.setVisibility(View.VISIBLE);
                }
            }
            else {
                call = api.getNearbyLocations(lat, lng, filterValue);
            }

            // the callback gets this listener as owner and reaches the activity through it
            call.enqueue(new ListDataCallback(this,2));


        }
    }
    @Override
    public void onResponse(Call call, Response response){
        switch (this.kind){
            case 0:
                JelajahListDataActivity searchActivity= (JelajahListDataActivity)this.owner;
                searchActivity.rv.setVisibility(View.VISIBLE);
                // a search's results are shown as kind 2 shows the list
            default:
                // Example: a search reply has the activity as its owner and uses it directly. A
                // kind-2 reply has the onSuccess listener as its owner, and that listener's owner
                // is the activity.
                JelajahListDataActivity listActivity= (JelajahListDataActivity) (this.owner instanceof ListDataCallback ? ((ListDataCallback) this.owner).owner : this.owner);

                try {
                    listActivity.loading.setVisibility(View.GONE);

                    // An unsuccessful response has a null body, so this line throws and the catch
                    // shows the load-failure toast.
                    listActivity.locations = ((LocationItem) response.body()).getData();

                    // For example, 12 items give "Jumlah Lokasi : 12 ( Berdasarkan Lokasi Terdekat
                    // )".
                    listActivity.total_lokasi.setText("Jumlah Lokasi : " + listActivity.locations.size() + " ( Berdasarkan Lokasi Terdekat )");

                    // The adapter from onCreate still wraps the old list, so a new one is bound to
                    // the fetched data.
                    listActivity.adapter = new LocationAdapter(listActivity, listActivity.locations);

                    listActivity.rv.setAdapter(listActivity.adapter);
                    listActivity.adapter.notifyDataSetChanged();
                    if(listActivity.extras.getString("jenis")!=null){
                        listActivity.btn_open_map.setVisibility(View.GONE);
                    }
                    else {
                        listActivity.btn_open_map.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(listActivity, "Gagal memuat data", Toast.LENGTH_SHORT).show();
                }
        }
    }


    @Override
    public void onFailure(Call call, Throwable throwable) {

        switch (this.kind){
            // A failed search is dropped silently, leaving the list and progress bar as they were.
            case 0:

                break;
            // A failed list load hides the progress bar and reports the connection error. It
            // reaches the activity through the same one-level unwrap that onResponse uses.
            default:
                throwable.printStackTrace();
                JelajahListDataActivity listActivity = (JelajahListDataActivity) (this.owner instanceof ListDataCallback ? ((ListDataCallback) this.owner).owner : this.owner);
                listActivity.loading.setVisibility(View.GONE);
                Toast.makeText(listActivity, "Gagal terhubung ke server", Toast.LENGTH_SHORT).show();
                break;



        }
    }
}
