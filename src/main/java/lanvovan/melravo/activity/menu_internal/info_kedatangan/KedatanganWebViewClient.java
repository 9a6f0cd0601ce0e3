/*
 * Watches page loads for menu_home_info_kedatangan. Links open inside the same WebView, a finished
 * page stops the refresh spinner, and a load error swaps the WebView for the error group until the
 * next refresh brings it back.
 */
package lanvovan.melravo.activity.menu_internal.info_kedatangan;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class KedatanganWebViewClient extends WebViewClient {

    public final menu_home_info_kedatangan activity;

    public KedatanganWebViewClient(final menu_home_info_kedatangan activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The URL is loaded into this same view, so links never leave the WebView.
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Stops the spinner on every finished load, including the first one, which nothing else
        // stops.
        activity.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // This is the older overload, which receives an error code and failing URL; it switches
        // the two views before the superclass runs.
        activity.errorGroup.setVisibility(View.VISIBLE);
        activity.webView.setVisibility(View.GONE);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
