/*
 * Plays a camera stream by loading the URL from the intent's "rtsp_me" extra in a WebView with
 * JavaScript enabled. The back key first steps back through the WebView's history and closes the
 * screen only when there is no history left.
 */
package lanvovan.melravo.activity.menu_publik.cctv;

import web.CctvWebViewClient;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import lanvovan.melravo.R;

public class PlayRtspMe extends AppCompatActivity {
    //inisialisai webView
    public WebView webView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cctv_rtsp_me);
        // get bundle extra intent
        Bundle bundle = getIntent().getExtras();

        webView = findViewById(R.id.webview_cctv);
        // aktifkan javaScript
        webView.setWebViewClient(new CctvWebViewClient(2));
        WebSettings webSettings = webView.getSettings();
        // The stream page needs JavaScript to run its player.
        webSettings.setJavaScriptEnabled(true);

        String rtspMeUrl = bundle.getString("rtsp_me");
        webView.loadUrl(rtspMeUrl);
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
        // The up arrow behaves like back, but unlike the back key it does not step through the
        // WebView's history.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
