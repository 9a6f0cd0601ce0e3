/*
 * Shows the details of one statistics publication whose id arrives in the "pub_id" intent extra.
 * onCreate binds the views with ButterKnife, then queues an asynchronous request through
 * PublicationService and hands the response to StatistikDetailCallback along with this activity.
 * The share and download buttons go through one click handler. Sharing reads the public
 * publication field and does nothing while that field is null. Downloading first asks for the
 * write-external-storage permission through Dexter.
 */
package lanvovan.melravo.activity.menu_publik.bps_statistik;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;

import lanvovan.melravo.R;

import app.network.ApiClient;
import network.PublicationService;

import model.Publication;

public class StatistikDetailActivity extends AppCompatActivity {

    /**
     * Starts null; the share branch of onViewClicked reads it and skips sharing until something
     * assigns it.
     */
    public Publication publication;

    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.tv_pub_title)
    TextView tvPubTitle;
    @BindView(R.id.tv_pub_ukuran_file)
    TextView tvPubUkuranFile;
    @BindView(R.id.tv_pub_noKatalog)
    TextView tvPubNoKatalog;
    @BindView(R.id.tv_pub_noPub)
    TextView tvPubNoPub;
    @BindView(R.id.tv_pub_ringkasan)
    TextView tvPubRingkasan;
    @BindView(R.id.img_pub_cover)
    ImageView imgPubCover;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_pub_tglRelease)
    TextView tvPubTglRelease;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistik_detail);
        ButterKnife.bind(this);

        // If the extra is missing this is null, and it is passed to the request unchanged.
        final String pub_id = getIntent().getStringExtra("pub_id");

        PublicationService publicationService = ApiClient.getInstance().create(PublicationService.class);
        // The call returns immediately and the response comes back later on the callback, so the
        // toolbar setup below runs before any data is shown.
        publicationService.getPublication(pub_id).enqueue(new StatistikDetailCallback(StatistikDetailActivity.this));

        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so getSupportActionBar returns the toolbar here.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Detail Data Statistik");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The home item is not consumed: after onBackPressed the superclass result is still
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_pub_share, R.id.btn_pub_unduh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pub_share:
                // kasus ini berguna untuk membagikan url publikasi ...
                if (publication == null) {
                    break;
                }

                // buatUrl ...
                final String pubUrl = "https://jambikota.bps.go.id/publication/" +
                        publication.getReleaseDate().replace("-", "/") + "/" +
                        publication.getId() + "/" +
                        publication.getTitle()
                                .replace(" ", "-")
                                .replace("/", "-") + ".html";

                // The URL built above turns dashes in the release date into slashes, and spaces
                // and slashes in the title into dashes, so a title "Kota Dalam Angka" ends the
                // path with "Kota-Dalam-Angka.html".
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, pubUrl);
                sendIntent.setType("text/plain");
                // The chooser lets the user pick which app receives the plain-text URL.
                startActivity(Intent.createChooser(sendIntent, "Bagikan Melalui : "));
                break;
            case R.id.btn_pub_unduh:
                // The result of the permission check goes to StatistikDownloadPermissionListener,
                // which gets this activity.
                Dexter.withActivity(this)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new StatistikDownloadPermissionListener(StatistikDetailActivity.this)).
                        check();
                break;
        }
    }
}
