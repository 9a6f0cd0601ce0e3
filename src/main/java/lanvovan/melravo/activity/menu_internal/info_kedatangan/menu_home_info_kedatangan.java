/*
 * Shows the arrival information page in a WebView with JavaScript on. A swipe reloads the page,
 * and an error group takes the page's place when loading fails. The WebView client and the refresh
 * listener both hold this Activity and change its webView, errorGroup and swipeRefresh directly.
 * Those fields are set before either helper is attached.
 */
package lanvovan.melravo.activity.menu_internal.info_kedatangan;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import lanvovan.melravo.R;

public class menu_home_info_kedatangan extends AppCompatActivity {

    public WebView webView;
    public Group errorGroup;

    /**
     * Left package-private so ButterKnife can bind it and the two helper classes in this package
     * can use it.
     */
    @BindView(R.id.swipe_kedatangan)
    SwipeRefreshLayout swipeRefresh;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_home_info_kedatangan);
        ButterKnife.bind(this);



        webView = (WebView) findViewById(R.id.web_info_kedatangan);
        errorGroup = (Group) findViewById(R.id.group_web_error);
        // Attached before loadUrl, so the first load's errors and finish already reach the error
        // group and the spinner.
        webView.setWebViewClient(new KedatanganWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://airport-info.example/api/");

        swipeRefresh.setOnRefreshListener(new KedatanganRefreshListener(this));
    }
}
