package webclient;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lanvovan.melravo.activity.menu_internal.WebviewLayananInternalActivity;
import lanvovan.melravo.activity.menu_internal.aplikasi_pusat.AplikasiPusatActivityDetail;

/**
 * Keeps a page's links in its WebView and hides the screen's loading bar once a page is loaded:
 * kind 0 an internal service's page, else a central application's page.
 */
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
        switch (kind) {
            case 0:
                ((WebviewLayananInternalActivity) view.getContext()).loadingBar.setVisibility(View.GONE);
                break;
            default:
                ((AplikasiPusatActivityDetail) view.getContext()).progressBar.setVisibility(View.GONE);
        }
    }
}
