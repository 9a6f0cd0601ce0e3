package webclient;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lanvovan.melravo.activity.menu_internal.aplikasi_pusat.AplikasiPusatActivityDetail;

/** Keeps a central application's pages in its WebView and hides the progress bar once a page is loaded. */
public final class CustomWebViewClient extends WebViewClient {
    public final int kind;

    public CustomWebViewClient(int kind) {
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
        AplikasiPusatActivityDetail.progressBar.setVisibility(View.GONE);
    }
}
