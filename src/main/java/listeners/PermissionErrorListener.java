package listeners;

import android.util.Log;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/** Logs an error of a Dexter permission request (kind: the screen asking). */
public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final int kind;

    public PermissionErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(DexterError error) {
        Log.e("Dexter", "permission request error: " + error);
    }
}
