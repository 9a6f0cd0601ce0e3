package lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_sosmed.facebook;

import rest.ApiCall;
import rest.ApiResponse;
import rest.EntryWrapper;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lanvovan.melravo.adapter.ContentAdapter;

import model.FeedResponse;

public final class FacebookListCallback implements EntryWrapper {

    public final Facebook_list activity;

    public FacebookListCallback(Facebook_list activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        Facebook_list acv = activity;

        try {
            acv.items = ((FeedResponse) response.body).getPosts().getData();
            acv.rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            acv.adapter = new ContentAdapter();
            acv.adapter.context = acv;
            acv.adapter.items = acv.items;
            acv.rv.setAdapter(acv.adapter);
            acv.adapter.notifyDataSetChanged();
            acv.loading.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        t.printStackTrace();
    }
}
