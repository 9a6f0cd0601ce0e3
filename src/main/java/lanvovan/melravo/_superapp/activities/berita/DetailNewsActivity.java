/*
 * Shows a news detail screen drawn edge to edge, padding its root view so that content stays clear
 * of the system bars.
 */
package lanvovan.melravo._superapp.activities.berita;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import lanvovan.melravo.R;

public final class DetailNewsActivity extends AppCompatActivity {
    public static final int initialValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_detail_news_app);
        // Each time insets are dispatched, the root view's padding is reset to the current
        // system-bar insets, so content is not hidden behind the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // Returning the insets unconsumed lets child views receive them too.
            return insets;
        });
    }
}
