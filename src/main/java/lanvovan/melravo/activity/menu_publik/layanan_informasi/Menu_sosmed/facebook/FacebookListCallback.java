/*
 * Receives the result of the feed request that Facebook_list enqueues and fills that activity's
 * list. onResponse pulls the post data out of the FeedResponse body, attaches a vertical layout
 * and a new ContentAdapter to rv, and stores the list and adapter in the activity's public fields.
 * Both onResponse and onFailure hide the progress bar and show a toast when anything goes wrong.
 */
package lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_sosmed.facebook;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lanvovan.melravo.adapter.ContentAdapter;

import model.FeedResponse;

public final class FacebookListCallback implements Callback {

    public final Facebook_list activity;

    public FacebookListCallback(Facebook_list activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Facebook_list acv = activity;

        try {
            // Retrofit hands non-2xx replies to onResponse with a null body, so this cast chain
            // then throws and lands in the catch block.
            acv.items = ((FeedResponse) response.body()).getPosts().getData();
            acv.rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            acv.adapter = new ContentAdapter();
            // Context and items are assigned straight into the adapter's fields before setAdapter,
            // so they are in place when the list first binds.
            acv.adapter.context = acv;
            acv.adapter.items = acv.items;
            acv.rv.setAdapter(acv.adapter);
            acv.adapter.notifyDataSetChanged();
            acv.loading.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            acv.loading.setVisibility(View.GONE);
            Toast.makeText(acv, "Gagal memuat data", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Reached for transport-level errors such as no connection, where no response exists at
        // all.
        t.printStackTrace();
        activity.loading.setVisibility(View.GONE);
        Toast.makeText(activity, "Gagal terhubung ke server", Toast.LENGTH_SHORT).show();
    }
}
