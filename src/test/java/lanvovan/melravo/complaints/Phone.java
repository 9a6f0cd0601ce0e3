package lanvovan.melravo.complaints;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Google Play services as a phone has them, for the tests (@Config(shadows = ...)): they are present, and the fused
 * location client and the location settings answer from the phone's LocationManager (Robolectric's
 * ShadowLocationManager: its providers on or off, the fixes it is handed); the client refuses location updates to an app
 * not allowed location, and with airplane mode on no dialog can turn location on. The map view shows a map that moves
 * where it is told and rests there; {@link #places} answers Places searches from the places it is given.
 */
public final class Phone {
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(Phone.class.getClassLoader(), new Class<?>[]{type}, handler);
    }

    private static Object none(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        return null;
    }

    @Implements(value = MapView.class, isInAndroidSdk = false)
    public static class Maps extends org.robolectric.shadows.ShadowViewGroup {
        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (p, m, a) ->
                m.getName().startsWith("newLatLng") ? ObjectWrapper.wrap(a[0]) : null));
            LatLng[] target = {new LatLng(0, 0)};
            zzp[] idle = {null};
            callback.onMapReady(new GoogleMap(proxy(IGoogleMapDelegate.class, (p, m, a) -> {
                switch (m.getName()) {
                    case "moveCamera":
                    case "animateCamera":
                        target[0] = (LatLng) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                        if (idle[0] != null) idle[0].zzb();
                        return null;
                    case "setOnCameraIdleListener": idle[0] = (zzp) a[0]; return null;
                    case "getCameraPosition": return new CameraPosition(target[0], 16f, 0f, 0f);
                    case "setMapStyle": return true;
                    default: return none(m.getReturnType());
                }
            })));
        }
    }

    /** The Places client the app creates: the one the test hands in {@link #places}'s way (the SDK's own needs Java 21). */
    @Implements(value = com.google.android.libraries.places.api.Places.class, isInAndroidSdk = false)
    public static class Places {
        public static PlacesClient client;

        @Implementation
        protected static PlacesClient createClient(Context context) {
            return client;
        }
    }

    /** Places autocomplete over [places]: a query finds those whose name or address holds it. */
    public static PlacesClient places(Place... places) {
        List<Place> all = Arrays.asList(places);
        return proxy(PlacesClient.class, (p, m, a) -> {
            switch (m.getName()) {
                case "findAutocompletePredictions": {
                    String query = ((FindAutocompletePredictionsRequest) a[0]).getQuery().toLowerCase();
                    List<AutocompletePrediction> found = new ArrayList<>();
                    for (Place place : all) {
                        String text = place.getDisplayName() + ", " + place.getFormattedAddress();
                        if (text.toLowerCase().contains(query)) found.add(AutocompletePrediction.builder(place.getId()).setFullText(text).build());
                    }
                    return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(found));
                }
                case "fetchPlace":
                    for (Place place : all) {
                        if (place.getId().equals(((FetchPlaceRequest) a[0]).getPlaceId())) return Tasks.forResult(FetchPlaceResponse.newInstance(place));
                    }
                    return Tasks.forException(new Exception("NOT_FOUND"));
                default: return none(m.getReturnType());
            }
        });
    }

    @Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(value = LocationServices.class, isInAndroidSdk = false)
    public static class Fused {
        private static final Map<Object, LocationListener> listeners = new HashMap<>();

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return (FusedLocationProviderClient) Proxy.newProxyInstance(Phone.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLastLocation": {
                            Location last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            return Tasks.forResult(last != null ? last : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
                        }
                        case "requestLocationUpdates":
                            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission");
                            }
                            if (args[1] instanceof LocationCallback) {
                                LocationCallback callback = (LocationCallback) args[1];
                                LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                                listeners.put(callback, listener);
                                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, listener, (Looper) args[2]);
                            }
                            return Tasks.forResult(null);
                        case "removeLocationUpdates": {
                            LocationListener listener = listeners.remove(args[0]);
                            if (listener != null) lm.removeUpdates(listener);
                            return Tasks.forResult(null);
                        }
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        default: return Tasks.forResult(null);
                    }
                });
        }

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            return getFusedLocationProviderClient((Context) activity);
        }

        @Implementation
        protected static SettingsClient getSettingsClient(Context context) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return (SettingsClient) Proxy.newProxyInstance(Phone.class.getClassLoader(), new Class<?>[]{SettingsClient.class},
                (proxy, method, args) -> {
                    if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null)));
                    }
                    if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1) {
                        return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
                    }
                    PendingIntent turnOn = PendingIntent.getActivity(context, 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
                    return Tasks.forException(new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "GPS off", turnOn)));
                });
        }

        @Implementation
        protected static SettingsClient getSettingsClient(Activity activity) {
            return getSettingsClient((Context) activity);
        }
    }
}
