package callbacks;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

/** The location settings check: asks the user to turn the location on when it is off. */
public final class LocationResultCallback implements ResultCallback<LocationSettingsResult> {
    public final Activity activity;

    public LocationResultCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(LocationSettingsResult result) {
        Status status = result.getStatus();
        if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                status.startResolutionForResult(activity, 1);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
