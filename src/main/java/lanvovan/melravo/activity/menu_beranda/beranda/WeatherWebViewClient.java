/*
 * WebView client for BerandaActivity's weather view: it loads each requested URL itself and hides
 * the activity's webview_cuaca once a load error is reported.
 */
package lanvovan.melravo.activity.menu_beranda.beranda;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WeatherWebViewClient extends WebViewClient {
    public final BerandaActivity activity;

    public WeatherWebViewClient(BerandaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // GONE also frees the view's layout space, so the failed weather panel leaves no blank
        // area.
        this.activity.webview_cuaca.setVisibility(View.GONE);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
