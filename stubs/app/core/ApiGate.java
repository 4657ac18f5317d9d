// Stand-in for a renamed static helper of Play services base (PlatformVersion.isAtLeastO).
package app.core;

import android.os.Build;

public final class ApiGate {

    private ApiGate() {
    }

    /** True from Android 8.0 (API 26), where PackageManager.isInstantApp exists. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
