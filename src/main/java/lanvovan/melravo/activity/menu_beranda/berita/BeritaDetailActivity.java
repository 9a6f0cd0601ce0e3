/*
 * Shows one news item from intent extras: title and date text, the "isi" HTML body in a WebView,
 * the "gambar" photo loaded by Glide, and a play icon when a video link is present. A click on the
 * photo goes to an ActionClickListener built with this activity and 8. The toolbar becomes the
 * action bar with a back arrow, and its title is picked from the "activity" extra. The up button
 * and the back key both lead to onBackPressed.
 */
package lanvovan.melravo.activity.menu_beranda.berita;

import app.clicks.ActionClickListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import lanvovan.melravo.R;

public class BeritaDetailActivity extends AppCompatActivity {
    @BindView(R.id.txt_judul)
    TextView txt_judul;
    @BindView(R.id.txt_tgl)
    TextView txt_tgl;
    @BindView(R.id.img_berita)
    ImageView img_berita;
    @BindView(R.id.img_play)
    ImageView img_play;
    public String videoLink, photoUrl;
    public Bundle intentExtras;
    @BindView(R.id.webview_berita) WebView webview_berita;
    @Override

    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_berita_desc);
        ButterKnife.bind(this);

        intentExtras = getIntent().getExtras();
        videoLink = intentExtras.getString("link_video");
        intentExtras.getString("link");
        photoUrl = intentExtras.getString("gambar");

        txt_judul.setText(intentExtras.getString("judul"));
        // The date extra is shown between the fixed "Tanggal : " prefix and a " WIB" suffix.
        txt_tgl.setText("Tanggal : "+intentExtras.getString("tgl")+" WIB");
        webview_berita.requestFocus();
        webview_berita.getSettings().setLightTouchEnabled(true);
        webview_berita.getSettings().setJavaScriptEnabled(true);
        webview_berita.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview_berita.getSettings().setJavaScriptEnabled(true);
        webview_berita.setPadding(0, 0, 0, 0);
        webview_berita.getSettings().setLoadWithOverviewMode(true);
        // The prepended style sizes every img to 0 by 0, so pictures embedded in the body take no
        // space.
        webview_berita.loadDataWithBaseURL(null, "<style>img{display: inline; width:0; height: 0;}</style>" + intentExtras.getString("isi"), "text/html", "UTF-8", null);

        Glide.with(this).load(photoUrl).into(img_berita);

        // The literal string "null" marks an item without video; any other value shows the play
        // icon, otherwise it keeps its layout visibility.
        if (!videoLink.equals("null")){
            img_play.setVisibility(View.VISIBLE);
        }

        img_berita.setOnClickListener(new ActionClickListener(this, 8));

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);

        // Once the toolbar is the support action bar, the following getSupportActionBar calls
        // configure this toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView titleView = (TextView)toolbar.findViewById(R.id.txt_title_toolbar);
        titleView.setTextSize(25f);
        intentExtras = this.getIntent().getExtras();
        // "jelutung" gives "Deskripsi berita" and "beritakota" gives "Berita Kota"; any other
        // value leaves the title from the layout.
        if(intentExtras.getString("activity").equals("jelutung")) {
            titleView.setText("Deskripsi berita");
        } else if(intentExtras.getString("activity").equals("beritakota")) {
            titleView.setText("Berita Kota");
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
