// Stand-in for a renamed class of a bundled library: the device's API level.
package app.core;

import android.os.Build;

/** Build information. */
public final class BuildInfo {

    public static final int sdkLevel = Build.VERSION.SDK_INT;

    private BuildInfo() {
    }
}
