// Stand-in for a renamed class of Play Core (AppUpdateInfo): with the update service not rebuilt no update is ever found, so no update flow can be started.
package app.core;

import android.app.PendingIntent;

/** State of the app's update on the Play Store. */
public class AppUpdateInfo {
    /** 1: no update available (UpdateAvailability.UPDATE_NOT_AVAILABLE). */
    public int updateAvailability = 1;
    /** 0: unknown (InstallStatus.UNKNOWN); 11 would be "downloaded". */
    public int installStatus;
    public int availableVersionCode;
    /** Set once an update flow was started with this info. */
    public boolean flowStarted;

    /** Intent that starts the update flow of the given type; none is available. */
    public PendingIntent getPendingIntent(Object options) {
        return null;
    }
}
