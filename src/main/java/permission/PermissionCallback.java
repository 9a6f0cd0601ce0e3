package permission;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import lanvovan.melravo.activity.menu_jelajah.JelajahListDataActivity;
import lanvovan.melravo.activity.menu_jelajah.ListDataCallback;

/** The explore list's location permission: once granted, the places are loaded for the last known position. */
public final class PermissionCallback implements MultiplePermissionsListener {
    public final JelajahListDataActivity activity;

    public PermissionCallback(JelajahListDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (!report.areAllPermissionsGranted()) {
            return;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        new ListDataCallback(activity, 1).onSuccess(location);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
