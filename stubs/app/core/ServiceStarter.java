// Stand-in for a renamed R8-merged class: firebase-messaging's ServiceStarter (whether wakeful delivery is
// permitted) together with the app's helper that starts a service from the background.
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class ServiceStarter {
    private static ServiceStarter instance;
    private Boolean hasWakeLockPermission;

    private ServiceStarter() {
    }

    public static synchronized ServiceStarter getInstance() {
        if (instance == null) {
            instance = new ServiceStarter();
        }
        return instance;
    }

    /** True when the app holds WAKE_LOCK, so messages can be delivered under a wake lock. */
    public boolean isPermitted(Context context) {
        if (this.hasWakeLockPermission == null) {
            this.hasWakeLockPermission = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK")
                    == PackageManager.PERMISSION_GRANTED;
        }
        return this.hasWakeLockPermission;
    }

    /** Starts the service; from Android 8 as a foreground service, which must then call startForeground. */
    public static void start(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
