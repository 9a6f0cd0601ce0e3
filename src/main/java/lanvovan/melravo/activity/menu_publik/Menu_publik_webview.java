package lanvovan.melravo.activity.menu_publik;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import lanvovan.melravo.R;

/** A public service's web page: the "status" extra names it; the information screens that are pages name theirs by their class. */
public class Menu_publik_webview extends AppCompatActivity {
    protected static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("covid19", "https://covid19.cityhall.example/");
        PAGES.put("kemnaker", "https://kemnaker.go.id/");
        PAGES.put("ppid", "https://ppid.cityhall.example/");
        PAGES.put("1", "https://info.cityhall.example/1");
        PAGES.put("2", "https://info.cityhall.example/2");
        PAGES.put("sembako", "https://sembako.cityhall.example/");
        PAGES.put("agenda", "https://agenda.cityhall.example/");
        PAGES.put("cuaca", "https://app.cityhall.example/AndroFile/cuaca.html");
        PAGES.put("sipolling", "https://sipolling.cityhall.example/");
        PAGES.put("Menu_BeritaKota", "https://portal.example/berita");
        PAGES.put("Menu_datasheet", "https://data.cityhall.example/");
        PAGES.put("Menu_LPSE", "https://lpse.cityhall.example/");
        PAGES.put("Menu_kliping_digital", "https://kliping.cityhall.example/");
        PAGES.put("Menu_PPDB_sub", "https://ppdb.cityhall.example/");
        PAGES.put("Menu_darurat", "https://darurat.cityhall.example/");
        PAGES.put("Menu_perizinan", "https://perizinan.cityhall.example/");
        PAGES.put("Menu_info_tagihan_sub1", "https://tagihan.cityhall.example/?jenis=");
    }

    public WebView webView;

    /** The page this screen shows. */
    protected String page() {
        return PAGES.get(getIntent().getStringExtra("status"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_internal_webview);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(page());
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
