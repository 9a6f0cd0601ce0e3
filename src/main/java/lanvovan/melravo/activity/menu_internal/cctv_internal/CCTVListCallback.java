/*
 * Receives the asynchronous answer to the camera list request from CCTVInternalListActivity and
 * updates that Activity's views. A body with a list fills the grid with an adapter and an item
 * click listener, both built from the same response. A missing body or list, or any exception
 * while binding, lands in the catch and shows a load-failure toast. A network failure shows a
 * connection toast instead. The progress bar is hidden on all three paths.
 */
package lanvovan.melravo.activity.menu_internal.cctv_internal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import adapters.CctvGridAdapter;

import lanvovan.melravo.R;

import responses.CctvListResponse;

import listeners.CctvItemClickListener;

public final class CCTVListCallback implements Callback {

    /**
     * Held until the call completes, so the callback can reach the Activity's grid and progress
     * bar.
     */
    public final CCTVInternalListActivity activity;

    public CCTVListCallback(final CCTVInternalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response apiResponse) {
        try {
            final CctvListResponse data = (CctvListResponse) apiResponse.body();
            // no list (an error answer): a grid adapter would fail on its count at every layout
            if (data == null || data.getData() == null) {
                // Thrown so that an error answer takes the same catch path as a binding failure;
                // the HTTP status is written into the logged message.
                throw new IllegalStateException("no camera list: HTTP " + apiResponse.code());
            }
            //populate gridview
            activity.gridView = (GridView) activity.findViewById(R.id.gridView);
            // The adapter and the click listener are given the same response object, so a tapped
            // position refers to the list the grid is showing.
            activity.gridView.setAdapter(new CctvGridAdapter(0, activity, data));
            activity.gridView.setOnItemClickListener(new CctvItemClickListener(activity, data, 0));
            activity.mProgressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            activity.mProgressBar.setVisibility(View.GONE);
            Toast.makeText(activity, "Gagal memuat data", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        t.printStackTrace();
        activity.mProgressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "Gagal terhubung ke server", Toast.LENGTH_SHORT).show();
    }

}
