/*
 * Handles the swipe-to-refresh gesture on the arrival info screen. It hides the error group, shows
 * the WebView again and reloads the current page. The spinner is stopped here straight away, and
 * KedatanganWebViewClient also stops it when a page finishes.
 */
package lanvovan.melravo.activity.menu_internal.info_kedatangan;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.view.View;
import android.widget.Toast;

public final class KedatanganRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final menu_home_info_kedatangan activity;

    public KedatanganRefreshListener(final menu_home_info_kedatangan activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        Toast.makeText(activity, "Memperbarui Data ...", Toast.LENGTH_SHORT).show();

        // Undoes what onReceivedError set up, so a failed load can be retried with a swipe.
        activity.errorGroup.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
        activity.webView.reload();
        activity.swipeRefresh.setRefreshing(false);
    }
}
