/*
 * Lists feed posts fetched from the Graph API. onCreate binds rv and loading, builds a Retrofit
 * client with a Gson converter, and enqueues the feed call with a FacebookListCallback. The
 * callback later writes items and adapter back into this activity and hides loading. items and
 * adapter are public so that callback can set them. Each onCreate, including one after recreation,
 * issues a fresh request.
 */
package lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_sosmed.facebook;

import retrofit2.Call;
import retrofit2.Retrofit;
import app.network.ApiClient;
import app.network.BaseUrl;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

import network.FacebookService;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lanvovan.melravo.R;
import lanvovan.melravo.adapter.ContentAdapter;

import java.util.ArrayList;
import java.util.List;

public class Facebook_list extends AppCompatActivity {

    @BindView(R.id.rv_2)
    RecyclerView rv;

    @BindView(R.id.loading)
    ProgressBar loading;

    /**
     * Starts empty and is replaced as a whole by the callback, not appended to.
     */
    public List items = new ArrayList();
    public ContentAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_list);

        ButterKnife.bind(this);

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(BaseUrl.of("https://graph.facebook.com/v4.0/"));
        // Callbacks run on ApiClient.mainThread rather than Retrofit's default executor, and
        // FacebookListCallback touches views from them.
        builder.callbackExecutor(ApiClient.mainThread);
        Gson gson = new Gson();
        builder.addConverterFactory(GsonConverterFactory.create(gson));

        FacebookService service = builder.build().create(FacebookService.class);
        // enqueue returns at once, so the toolbar set-up below completes before any response is
        // delivered.
        Call call = service.getFeed();
        call.enqueue(new FacebookListCallback(this));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView header2_title = toolbar.findViewById(R.id.txt_title_toolbar);
        header2_title.setTextSize(25);
        header2_title.setText("Media Sosial");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Maps the toolbar's up arrow to the same action as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
