/*
 * Shows one outside web application inside a WebView. The page is chosen from the "nama_app"
 * string extra on the starting Intent. onCreate sets up the view, turns on JavaScript and
 * cache-first loading, then compares the extra against a fixed set of names in turn and loads the
 * address for the match. A name outside that set leaves the WebView blank. The back key steps
 * through WebView history before leaving, while the toolbar home button calls onBackPressed
 * directly and skips that history.
 */
package lanvovan.melravo.activity.menu_internal.aplikasi_pusat;

import webclient.CustomWebViewClient;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import lanvovan.melravo.R;

public class AplikasiPusatActivityDetail extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_aplikasi_bersama__desc);


        // The chain below needs the Intent extras to be non-null and to hold "nama_app", because
        // each branch calls equals on the looked-up string.
        Bundle extras = getIntent().getExtras();

        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.loading);
        // The argument is handed to CustomWebViewClient as it stands; its meaning lives in that
        // class.
        webView.setWebViewClient(new CustomWebViewClient(1));
        webView.getSettings().setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy even when it has expired, so a reopened
        // page can show old content before the network is ever tried.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // Matching is exact and case-sensitive, so a value such as "sipd" falls through every
        // branch and nothing loads.
        if (extras.getString("nama_app").equals("TEPRA")){
            webView.loadUrl("https://monev.lkpp.go.id/");
        }
        else if (extras.getString("nama_app").equals("SIPD")){
            webView.loadUrl("https://sipd.kemendagri.go.id/");
        }
        else if (extras.getString("nama_app").equals("SIRUP")){
            webView.loadUrl("https://sirup.lkpp.go.id/sirup/ro");
        }
        else if (extras.getString("nama_app").equals("LPSE")){
            webView.loadUrl("https://lpse.lkpp.go.id/eproc4/");
        }
        else if (extras.getString("nama_app").equals("SIMLUHTAN")){
            webView.loadUrl("https://app2.pertanian.go.id/simluh2014/");
        }
        else if (extras.getString("nama_app").equals("KRISNA")){
            webView.loadUrl("https://krisna.systems/renjakl/2018/home-jumper");
        }
        else if (extras.getString("nama_app").equals("SIHA")){
            webView.loadUrl("https://siha.depkes.go.id/login_index.php");
        }
        else if (extras.getString("nama_app").equals("SITT")){
            webView.loadUrl("https://sitt.kemkes.go.id/sitt/login_index.php");
        }
        else if (extras.getString("nama_app").equals("e-Monitoring")){
            // This entry alone passes its address through BaseUrl.of before loading, while every
            // other branch loads a literal string.
            webView.loadUrl(app.network.BaseUrl.of("http://103.11.135.34/dak/?"));
        }
        else if (extras.getString("nama_app").equals("korsupgah")){
            webView.loadUrl("https://korsupgah.kpk.go.id/beranda/korsupgah/2019");
        }
        else if (extras.getString("nama_app").equals("e-lhkpn")){
            webView.loadUrl("https://elhkpn.kpk.go.id/portal/user/login");
        }

    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes the key, so the Activity stays open while the WebView has
        // history to go back to; with no history the default back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Home (the up arrow) goes straight to onBackPressed rather than through onKeyDown,
            // and the item still falls through to the superclass.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

}
