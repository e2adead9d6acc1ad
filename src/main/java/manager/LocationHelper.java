package manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * The device's location while the editor is open: when the app may read it, updates come from the
 * network provider and are passed on to callback.
 */
public final class LocationHelper implements LocationListener {
    public LocationManager locationManager;
    public LocationListener callback;
    public Activity activity;

    public LocationHelper(Activity activity) {
        this.activity = activity;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000L, 100f, this);
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        if (callback != null) {
            callback.onLocationChanged(location);
        }
    }
}
