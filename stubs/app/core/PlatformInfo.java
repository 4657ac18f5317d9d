// Stand-in for a renamed class of a bundled Firebase library: facts about the device platform.
package app.core;

import android.os.Build;

/** The SDK level and the device's manufacturer and model. */
public final class PlatformInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public final String manufacturer = Build.MANUFACTURER;
    public final String model = Build.MODEL;
}
