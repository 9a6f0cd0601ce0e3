package lanvovan.melravo.activity.menu_publik.cctv;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResponse;

import callback.Status;

import android.view.View;
import android.widget.GridView;

import adapter.CctvAdapter;

import lanvovan.melravo.R;

import data.CctvList;

import click.CctvItemClickListener;

import app.network.ApiClient;
import network.CctvService;

public final class CctvListCallback implements ApiCallback {
    public final Menu_CCTV_list activity;

    public CctvListCallback(Menu_CCTV_list tujuan) {
        this.activity = tujuan;
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
       final Menu_CCTV_list activity = this.activity;

            try {
                CctvList cctvList = (CctvList) response.body;

                activity.gridView = (GridView) activity.findViewById(R.id.gridView);
                CctvAdapter adapter = new CctvAdapter(0, activity, cctvList);

                activity.gridView.setAdapter(adapter);
                activity.gridView.setOnItemClickListener(new CctvItemClickListener(
                        activity, cctvList, 1
                ));

                activity.mProgressBar.setVisibility(View.GONE);

                CctvService cctvAll = ApiClient.getInstance()
                        .create(CctvService.class);

                cctvAll.getCctvAll().enqueue(new Status(activity, 4));

            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public void onFailure(ApiCall call, Throwable ugh) {
        ugh.printStackTrace();
    }
}
