/*
 * Builds the UKM batik list screen. On creation it requests the full shop list and hands the
 * response to a CompositeHandler. After that, each query reported through the QueryTextListener
 * interface starts a searchUkmBatik request, and a ResultHandler takes that response. Both
 * handlers receive this activity, along with its public recyclerView and layoutManager fields, and
 * the same value 20. Each time the activity resumes it clears the search text without submitting
 * it and moves focus to the coordinator layout.
 */
package lanvovan.melravo.activity.menu_publik.silimbat;

import app.calendar.CompositeHandler;
import app.calendar.ResultHandler;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lanvovan.melravo.R;

import java.util.ArrayList;

import app.network.ApiClient;
import network.BatikService;

import retrofit2.Call;

import search.QueryTextListener;

public class Menu_list_utama_batik extends AppCompatActivity implements QueryTextListener {

    @BindView(R.id.SearchToko)
    SearchView search;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CoordinatorLayout coordinatorLayout;

    public Menu_list_utama_batik() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_list_utama_batik);
        ButterKnife.bind(this);


        recyclerView = findViewById(R.id.id_rv_batik);
        layoutManager = new LinearLayoutManager(this);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        BatikService apiService = ApiClient.getInstance().create(BatikService.class);
        Call call = apiService.getUkmBatik();
        // The first load is asynchronous, so the toolbar and search listener are set up while the
        // request is still pending.
        call.enqueue(new CompositeHandler(this, 20));


        coordinatorLayout= (CoordinatorLayout) findViewById(R.id.layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar); // Attaching the layout to the toolbar object
        setSupportActionBar(toolbar);
        toolbar.setTitle("UKM Batik Jambi");
        // The support action bar is checked for null before the back arrow is enabled.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // Displaying the arrow for back/up Navigation
        }
        search.setOnQueryTextListener(this);

    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Every query gets a new service and its own call, and its result goes to a new ResultHandler.
     */
    @Override
    public final void onQueryChanged(String query) {
        BatikService apiService = ApiClient.getInstance().create(BatikService.class);
        Call call = apiService.searchUkmBatik(query);
        call.enqueue(new ResultHandler(this, 20));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Passing false clears the text without submitting it as a query.
        search.setQuery("", false);
        // Focus moves from the search field to the coordinator layout found in onCreate.
        coordinatorLayout.requestFocus();
    }

}
