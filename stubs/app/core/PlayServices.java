// Stand-in for a renamed R8-merged class of Play services base (GoogleApiAvailability): the shared instance handed
// to API clients, and the package version code read for reports.
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class PlayServices {
    public static final PlayServices INSTANCE = new PlayServices();

    private PlayServices() {
    }

    /** The version code of the context's package, or -1 when it cannot be read. */
    public static long getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
