/*
 * Shows the CCTV camera list screen. onCreate sets the layout and binds views, opens the private
 * "cctv" preferences, sets up the toolbar with a back arrow and a title, and queues the camera
 * list request. CctvListCallback later fills gridView and hides mProgressBar, which is why both
 * are visible within the package.
 */
package lanvovan.melravo.activity.menu_publik.cctv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import lanvovan.melravo.R;

import app.network.ApiClient;
import network.CctvService;

public class Menu_CCTV_list extends AppCompatActivity {

    /**
     * This is assigned by CctvListCallback when the list arrives, and it is null before that.
     */
    public GridView gridView;

    public static final int DEFAULT_INDEX = 0;

    // menghubungkan preference shared data
    public SharedPreferences preferences;

    /**
     * Package-private so that CctvListCallback, in the same package, can hide it.
     */
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu__cctv_list);
        // Binding has to come after setContentView, because ButterKnife looks up the view in the
        // layout that was just set.
        ButterKnife.bind(this);

        // PlayZoneMinder opens the same "cctv" preference file.
        preferences = getSharedPreferences("cctv", Context.MODE_PRIVATE);

        // Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these two
        // calls depend on the line above.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView txt_title_toolbar = (TextView) toolbar.findViewById(R.id.txt_title_toolbar);
        txt_title_toolbar.setTextSize(25f);
        txt_title_toolbar.setText("Live CCTV");

        CctvService service = ApiClient.getInstance().create(CctvService.class);
        // The request runs asynchronously, and Retrofit on Android delivers the callback on the
        // main thread, so the callback can touch views directly.
        service.getCctvList().enqueue(new CctvListCallback(Menu_CCTV_list.this));

    }

    // function onClick toolbar
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts like the back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
