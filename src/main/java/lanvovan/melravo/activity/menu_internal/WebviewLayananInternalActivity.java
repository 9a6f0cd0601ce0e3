/*
 * Opens one of a fixed set of web addresses in a WebView, picked by the "status" extra string "1"
 * to "15". The checks run in order and each match loads one page, so a value outside that range
 * loads nothing and leaves the page blank. The WebView gets a CustomWebViewClient and JavaScript
 * before any load. The back key steps through the WebView history before falling back to the
 * default behaviour.
 */
package lanvovan.melravo.activity.menu_internal;

import webclient.CustomWebViewClient;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import lanvovan.melravo.R;

public class WebviewLayananInternalActivity extends AppCompatActivity {
    public ProgressBar loadingBar;
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_internal_webview);
        Bundle extras = this.getIntent().getExtras();
        this.webView = (WebView)this.findViewById(R.id.webView);
        // The local variable and the field refer to the same WebView; reassigning it from the
        // field later changes nothing.
        WebView webView = this.webView;
        // The client is set before any loadUrl, so even the first page goes through it.
        webView.setWebViewClient(new CustomWebViewClient(0));
        loadingBar = (ProgressBar)this.findViewById(R.id.loading);
        webView = this.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        // Every break and every path through the if chain ends at a bare return, so the labels
        // only pick which return is reached. The first matching status loads its page and no later
        // check runs.
        statusChosen: {
            if(extras.getString("status").equals("1")) {
                webView.loadUrl("https://letters.cityhall.example/");
            } else if(extras.getString("status").equals("2")) {
                webView.loadUrl("https://staff.cityhall.example/digitalisasi/index.php");
            } else if(extras.getString("status").equals("3")) {
                webView.loadUrl("https://staff.cityhall.example/simpeg/login.php");
            } else {
                // Reached only when status is none of "1", "2" or "3".
                laterStatusChosen: {
                    if(extras.getString("status").equals("4")) {
                        webView.loadUrl("https://planning.cityhall.example/eplanning/login");
                    } else {
                        // "5" and "9" load the same address.
                        if(extras.getString("status").equals("5")) {
                            webView.loadUrl("https://www.procurement.cityhall.example/loginulp.php");
                            break laterStatusChosen;
                        }


                        // Breaking the outer label instead of the inner one lands on the final
                        // return, which has the same effect.
                        if(extras.getString("status").equals("6")) {
                            webView.loadUrl("https://staff.cityhall.example/e-yantur/login.php");
                            break statusChosen;
                        }

                        if(extras.getString("status").equals("7")) {
                            webView.loadUrl("https://mail.cityhall.example/");
                            break laterStatusChosen;
                        }

                        if(extras.getString("status").equals("8")) {
                            webView.loadUrl("http://performance.cityhall.example");
                            break laterStatusChosen;
                        }

                        // No break is needed here: the else holding "10" to "15" is skipped, and
                        // control reaches the return after the chain.
                        if(extras.getString("status").equals("9")){
                            webView.loadUrl("https://www.procurement.cityhall.example/loginulp.php");
                        } else {
                            if(extras.getString("status").equals("10")) {
                                webView.loadUrl("https://clinics.example/Login.aspx");
                                break laterStatusChosen;
                            }

                            if(extras.getString("status").equals("11")) {
                                webView.loadUrl("http://accountability.cityhall.example/portal/home");
                                break laterStatusChosen;
                            }

                            if(extras.getString("status").equals("12")) {
                                webView.loadUrl("http://records.cityhall.example/");
                                break laterStatusChosen;
                            }

                            if(extras.getString("status").equals("13")) {
                                // The address for "13" goes through BaseUrl.of, and its result is
                                // what gets loaded.
                                webView.loadUrl(app.network.BaseUrl.of("https://203.0.113.10/esilola/auth/login"));
                                break laterStatusChosen;
                            }

                            if(extras.getString("status").equals("14")) {
                                webView.loadUrl("https://portal.cityhall.example/");
                                break laterStatusChosen;
                            }

                            if(extras.getString("status").equals("15")) {
                                webView.loadUrl("http://dashboard.cityhall.example/");
                                break laterStatusChosen;
                            }
                        }

                    }
                    return;
                }

                return;
            }
            return;
        }

        return;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, one page is stepped back and the key is consumed; with none, the default
        // back handling runs.
        if(keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up goes straight to onBackPressed, which leaves the activity without stepping back
        // through the WebView history.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
