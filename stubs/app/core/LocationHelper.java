// Stand-in for a renamed static helper of AndroidX core (LocationManagerCompat.Api28Impl.isLocationEnabled).
package app.core;

import android.location.LocationManager;

public final class LocationHelper {

    private LocationHelper() {
    }

    /** Whether location is on (API 28+). */
    public static boolean isLocationEnabled(LocationManager locationManager) {
        return locationManager.isLocationEnabled();
    }
}
