/*
 * Shows a camera stream inside a WebView. It reads an auth key saved in the "cctv" preferences,
 * adds it to the end of a stream URL built by BaseUrl.of, and puts that URL as the source of a
 * full-size image in a small inline HTML page. The back key and the up arrow behave as they do on
 * the RTSP player screen.
 */
package lanvovan.melravo.activity.menu_publik.cctv;

import app.network.BaseUrl;
import web.CctvWebViewClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import lanvovan.melravo.R;

public class PlayZoneMinder extends AppCompatActivity {
    public WebView webView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_zone_minder);
        Bundle bundle = getIntent().getExtras();

        webView = findViewById(R.id.webview_cctv);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // The custom client keeps navigation inside this WebView.
        webView.setWebViewClient(new CctvWebViewClient(3));

        SharedPreferences preferences = getSharedPreferences("cctv", Context.MODE_PRIVATE);
        // The key is read from the same "cctv" file the list screen opens, and it is appended as
        // the last part of the query string.
        String zone_key_auth = preferences.getString("zone_minder_key_auth", "") ;

        // loadData takes the page URL-encoded: a percent sign is %25
        String data = "<img src=" + BaseUrl.of("http://203.0.113.10/zm/cgi-bin/nph-zms?mode=jpeg&monitor=5&maxfps=60&"+zone_key_auth) +" style=\"width:100%25; height:100%25;\" >";

        // With no base URL, the page has no origin of its own, so the stream works only because
        // its source is an absolute URL.
        webView.loadData(data, "text/html; charset=utf-8", "UTF-8");

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        //mengatasi masalah back dari webView
        if ((keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack())) {
            // Returning true consumes the key, so the activity is not closed.
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen through onBackPressed and skips the WebView's
            // history.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
