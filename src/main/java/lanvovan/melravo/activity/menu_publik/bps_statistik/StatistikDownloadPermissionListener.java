/*
 * Handles the storage permission request for a publication download. When permission is granted
 * and the detail screen has already received its publication, it builds a DownloadManager request
 * from the publication's download URL and title, then queues it with the system download service.
 * A denial does nothing visible. When Dexter asks for a rationale, the request simply goes on.
 */
package lanvovan.melravo.activity.menu_publik.bps_statistik;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class StatistikDownloadPermissionListener implements PermissionListener {

    public final StatistikDetailActivity activity;

    public StatistikDownloadPermissionListener(StatistikDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        response.isPermanentlyDenied();
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        final StatistikDetailActivity activity = this.activity;

        // The publication is set only after the detail request succeeds, so a grant that arrives
        // earlier does nothing.
        if (activity.publication == null) {
            return;
        }

        final String fileUrl = activity.publication.getDownloadUrl();
        if (fileUrl != null) {
            final String fileName = activity.publication.getTitle();

            android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(fileUrl));
            // Both Wi-Fi and mobile data are allowed, and the notification stays until the
            // download completes.
            request.setAllowedNetworkTypes(android.app.DownloadManager.Request.NETWORK_WIFI | android.app.DownloadManager.Request.NETWORK_MOBILE);
            request.setTitle(fileName + ".pdf");
            request.setDescription("Download File ...");
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The stored name is the current time in milliseconds, not the title. For example,
            // 1700000000000.pdf is saved in the public Downloads folder, so repeated downloads of
            // the same publication don't overwrite each other.
            request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "" + System.currentTimeMillis() + ".pdf"
            );

            DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            // Enqueueing returns at once; the system service then runs the download and shows the
            // notification.
            downloadManager.enqueue(request);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        // The system permission dialog is shown again without any explanation screen.
        token.continuePermissionRequest();
    }

}
