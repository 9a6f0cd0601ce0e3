package web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps a CCTV stream page (2: rtsp.me, 3: ZoneMinder) in its WebView. */
public final class CctvWebViewClient extends WebViewClient {
    public final int kind;

    public CctvWebViewClient(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
