package layanan;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lanvovan.melravo.activity.menu_internal.WebviewLayananInternalActivity;

/** Keeps an internal service's pages in its WebView and hides the loading bar once a page is loaded. */
public final class InternalWebViewClient extends WebViewClient {
    public final int kind;

    public InternalWebViewClient(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebviewLayananInternalActivity.loadingBar.setVisibility(View.GONE);
    }
}
