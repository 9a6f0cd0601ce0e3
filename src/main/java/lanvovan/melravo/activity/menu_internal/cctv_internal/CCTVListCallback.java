package lanvovan.melravo.activity.menu_internal.cctv_internal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.View;
import android.widget.GridView;

import adapters.CctvGridAdapter;

import lanvovan.melravo.R;

import responses.CctvListResponse;

import listeners.CctvItemClickListener;

public final class CCTVListCallback implements Callback {

    public final CCTVInternalListActivity activity;

    public CCTVListCallback(final CCTVInternalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response apiResponse) {
        try {
            final CctvListResponse data = (CctvListResponse) apiResponse.body();
            //populate gridview
            activity.gridView = (GridView) activity.findViewById(R.id.gridView);
            activity.gridView.setAdapter(new CctvGridAdapter(0, activity, data));
            activity.gridView.setOnItemClickListener(new CctvItemClickListener(activity, data, 0));
            activity.mProgressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        t.printStackTrace();
    }

}
