package app.calendar;

import android.view.View;
import android.widget.Toast;

import adapter.BatikAdapter;
import lanvovan.melravo.activity.menu_publik.silimbat.Menu_list_utama_batik;
import model.BatikResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A handler whose role its kind selects (its callers: the settings parser, status-bar and list callbacks). */
public class CompositeHandler implements Callback {
    public static CompositeHandler instance;
    public final Object target;
    public final int kind;

    public CompositeHandler(int kind) {
        this.target = null;
        this.kind = kind;
    }

    public CompositeHandler(View view) {
        this.target = view;
        this.kind = 0;
    }

    public CompositeHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    // kind 20: the batik shops from the service into the shop list screen
    @Override
    public void onResponse(Call call, Response response) {
        Menu_list_utama_batik screen = (Menu_list_utama_batik) target;
        if (response.body() != null) {
            screen.recyclerView.setAdapter(new BatikAdapter(screen, ((BatikResponse) response.body()).getData()));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        t.printStackTrace();
        Toast.makeText((Menu_list_utama_batik) target, "Gagal terhubung ke server", Toast.LENGTH_SHORT).show();
    }
}
