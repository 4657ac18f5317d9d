// Stand-in for a renamed holder of ExoPlayer (Util.SDK_INT): the running API level.
package app.core;

import android.os.Build;

public final class AndroidVersion {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private AndroidVersion() {
    }
}
