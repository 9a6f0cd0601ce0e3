/*
 * Receives the camera list for the CCTV menu. A usable body fills the grid with an adapter and a
 * click listener, hides the progress bar, and then starts a second request whose answer goes to a
 * ZoneMinderKeyCallback. A missing list or any other error, and also a network failure, hides the
 * progress bar and shows a short error toast.
 */
package lanvovan.melravo.activity.menu_publik.cctv;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import callback.ZoneMinderKeyCallback;

import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import adapter.CctvAdapter;

import lanvovan.melravo.R;

import data.CctvList;

import listeners.CctvItemClickListener;

import app.network.ApiClient;
import network.CctvService;

public final class CctvListCallback implements Callback {
    public final Menu_CCTV_list activity;

    public CctvListCallback(Menu_CCTV_list tujuan) {
        this.activity = tujuan;
    }

    @Override
    public void onResponse(Call call, Response response) {
       final Menu_CCTV_list activity = this.activity;

            try {
                CctvList cctvList = (CctvList) response.body();
                // no list (an error answer): a grid adapter would fail on its count at every layout
                if (cctvList == null || cctvList.getData() == null) {
                    throw new IllegalStateException("no camera list: HTTP " + response.code());
                }

                // The grid is looked up here, not in the activity's onCreate, so activity.gridView
                // stays null until the first usable response.
                activity.gridView = (GridView) activity.findViewById(R.id.gridView);
                CctvAdapter adapter = new CctvAdapter(0, activity, cctvList);

                activity.gridView.setAdapter(adapter);
                // The listener receives the same list as the adapter, so a tapped position matches
                // the camera the grid shows.
                activity.gridView.setOnItemClickListener(new CctvItemClickListener(
                        activity, cctvList, 1
                ));

                activity.mProgressBar.setVisibility(View.GONE);

                CctvService service = ApiClient.getInstance()
                        .create(CctvService.class);

                // The key request starts only after the list is shown, so its callback never runs
                // when loading the list failed.
                service.getCctvAll().enqueue(new ZoneMinderKeyCallback(activity, 4));

            } catch (Exception e) {
                e.printStackTrace();
                // The progress bar is hidden here too, so the screen does not keep spinning after
                // an error.
                activity.mProgressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        error.printStackTrace();
        // Failures of the list call itself end here, with a different message from the one used
        // for a bad response.
        activity.mProgressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "Gagal terhubung ke server", Toast.LENGTH_SHORT).show();
    }
}
