package callbacks;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import lanvovan.melravo.activity.menu_jelajah.JelajahListDataActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import responses.CctvListResponse;

/** Kind 8: the internal CCTV login's answer (the cameras, or a refusal); else (10): the position a place search is ordered by. */
public final class CaptureCallback implements Callback, OnSuccessListener {
    public final Object owner;
    public final int kind;

    public CaptureCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        android.app.Activity activity = (android.app.Activity) owner;
        if (!response.isSuccessful() || response.body() == null) {
            Toast.makeText(activity, "Username atau password salah", Toast.LENGTH_SHORT).show();
            return;
        }
        // remembered in Guru's default preferences, where the list screen reads it
        activity.getSharedPreferences("com.github.squti.guru.Default_App_Preference", Context.MODE_PRIVATE)
                .edit().putBoolean("auth_cctv", true).apply();
        activity.recreate();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Toast.makeText((android.content.Context) owner, "Gagal terhubung ke server", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object result) {
        Location location = (Location) result;
        if (location == null) {
            return;
        }
        JelajahListDataActivity activity = (JelajahListDataActivity) owner;
        activity.filter = String.valueOf(location.getLatitude());
        activity.filterValue = String.valueOf(location.getLongitude());
    }
}
