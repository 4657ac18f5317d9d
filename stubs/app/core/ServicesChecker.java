// Stand-in for a renamed class of Play services base (play-services-basement): GoogleApiAvailabilityLight's availability check.
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Tells whether Google Play services is installed, enabled and recent enough. */
public class ServicesChecker extends PlatformCompatApi28 {
    public static final String GMS_PACKAGE = "com.google.android.gms";
    /** The Play services version the bundled client libraries ask for. */
    public static final int MIN_VERSION = 12451000;

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;

    public ServicesChecker(int kind) {
        super(kind);
    }

    public int getPlayServicesStatus(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(GMS_PACKAGE, 0);
            if (info.versionCode < MIN_VERSION) {
                return SERVICE_VERSION_UPDATE_REQUIRED;
            }
            ApplicationInfo app = info.applicationInfo;
            if (app != null && !app.enabled) {
                return SERVICE_DISABLED;
            }
            return SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
    }
}
