// Stand-in for a renamed class of Play services (play-services-basement): PlatformVersion.
package app.core;

import android.os.Build;

/** Platform version checks. */
public final class VersionChecks {

    private VersionChecks() {
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
