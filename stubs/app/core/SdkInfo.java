// Stand-in for a renamed class of a bundled AndroidX library: the device's API level, boxed.
package app.core;

import android.os.Build;

/** The platform version. */
public final class SdkInfo {

    /** The API level of the device. */
    public static final Integer version = Build.VERSION.SDK_INT;

    private SdkInfo() {
    }
}
