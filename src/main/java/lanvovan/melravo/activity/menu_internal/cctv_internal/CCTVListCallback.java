package lanvovan.melravo.activity.menu_internal.cctv_internal;

import P9.P_2;
import P9.d_2;
import P9.g_2;

import android.view.View;
import android.widget.GridView;

import adapters.CctvGridAdapter;

import lanvovan.melravo.R;

import responses.CctvListResponse;

import listeners.CctvItemClickListener;

public final class CCTVListCallback implements g_2 {

    public final CCTVInternalListActivity activity;

    public CCTVListCallback(final CCTVInternalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void N(d_2 call, P_2 apiResponse) {
        try {
            final CctvListResponse data = (CctvListResponse) apiResponse.b;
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
    public final void T(d_2 call, Throwable t) {
        t.printStackTrace();
    }

}
