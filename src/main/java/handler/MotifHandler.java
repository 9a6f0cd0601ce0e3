package handler;

import android.widget.Toast;

import adapter.BatikAdapter;
import lanvovan.melravo.activity.menu_publik.silimbat.Menu_Motif_batik;
import model.BatikResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The batik motifs from the service into the motif screen's list. */
public final class MotifHandler implements Callback<BatikResponse> {
    public final Menu_Motif_batik activity;

    public MotifHandler(Menu_Motif_batik activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BatikResponse> call, Response<BatikResponse> response) {
        if (response.body() != null) {
            activity.recyclerView.setAdapter(new BatikAdapter(activity, response.body().getData()));
        }
    }

    @Override
    public void onFailure(Call<BatikResponse> call, Throwable t) {
        t.printStackTrace();
        Toast.makeText(activity, "Gagal terhubung ke server", Toast.LENGTH_SHORT).show();
    }
}
