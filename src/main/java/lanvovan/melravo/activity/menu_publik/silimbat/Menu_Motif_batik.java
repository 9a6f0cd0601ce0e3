/*
 * Builds the batik motif screen: a toolbar with a back arrow and a fixed title, plus a vertical
 * RecyclerView. It then starts an asynchronous Retrofit request for the motif list. The response
 * goes to a MotifHandler built with this activity, which exposes the list and its layout manager
 * as public fields.
 */
package lanvovan.melravo.activity.menu_publik.silimbat;

import handler.MotifHandler;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import lanvovan.melravo.R;

import java.util.ArrayList;

import app.network.ApiClient;
import network.BatikService;

import retrofit2.Call;

public class Menu_Motif_batik extends AppCompatActivity {
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;

    public Menu_Motif_batik() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mneu__motif_batik);

        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is only non-null here because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView header2_title = toolbar.findViewById(R.id.txt_title_toolbar);
        header2_title.setTextSize(25);
        header2_title.setText("Motif Batik Jambi");

        recyclerView = findViewById(R.id.id_rv_motif_batik);
        layoutManager = new LinearLayoutManager(this);
        layoutManager=new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // Declares that the list's own size does not change when its items change.
        recyclerView.setHasFixedSize(true);
        BatikService apiService = ApiClient.getInstance().create(BatikService.class);
        Call call = apiService.getMotifBatik();
        // enqueue returns at once, so onCreate finishes before any motif data arrives; the handler
        // runs when the call completes.
        call.enqueue(new MotifHandler(this));

    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home id comes from the up arrow enabled in onCreate; the event still falls through
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
