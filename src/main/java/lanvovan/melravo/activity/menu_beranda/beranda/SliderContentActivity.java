/*
 * Shows one slider item from intent extras: the "image" URL is loaded by Glide as a bitmap into a
 * SliderImageTarget, which sets it on this activity's image view, and the "content" HTML is
 * rendered in the WebView with JavaScript on.
 */
package lanvovan.melravo.activity.menu_beranda.beranda;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import lanvovan.melravo.R;

public class SliderContentActivity extends AppCompatActivity {
    @BindView(R.id.img)
    ImageView image;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_content);
        // Binding must follow setContentView so that image and webview exist before Glide and the
        // WebView settings use them.
        ButterKnife.bind(this);
        Bundle extras = this.getIntent().getExtras();
        RequestBuilder imageRequest = Glide.with(this.image).asBitmap().load(extras.getString("image"));
        imageRequest.into(new SliderImageTarget(this));
        extras.getString("content");
        this.webview.requestFocus();
        this.webview.getSettings().setLightTouchEnabled(true);
        this.webview.getSettings().setJavaScriptEnabled(true);
        this.webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webview.setPadding(0, 0, 0, 0);
        this.webview.getSettings().setLoadWithOverviewMode(true);
        // The prepended style sizes every img to 0 by 0, so pictures inside the content take no
        // space; null base URL and history leave WebView defaults.
        this.webview.loadDataWithBaseURL(null, "<style>img{display: inline; width:0; height: 0;}</style>" + extras.getString("content"), "text/html", "UTF-8", null);
    }
}
