// Stand-in for a renamed class of Play Core (AppUpdateInfo): the store's answer about the app's update.
package app.core;

import android.app.PendingIntent;

/** State of the app's update on the Play Store. */
public class AppUpdateInfo {
    /** 1: no update available (UpdateAvailability.UPDATE_NOT_AVAILABLE); 2 available; 3 in progress. */
    public int updateAvailability = 1;
    /** 0: unknown (InstallStatus.UNKNOWN); 11 would be "downloaded". */
    public int installStatus;
    public int availableVersionCode;
    /** The store's intents that start the immediate (type 1) and flexible (type 0) update flows. */
    public PendingIntent immediateIntent;
    public PendingIntent flexibleIntent;
    /** Set once an update flow was started with this info. */
    public boolean flowStarted;

    /** Intent that starts the update flow of the given type (AppUpdateOptions), or null. */
    public PendingIntent getPendingIntent(Object options) {
        return ((AppUpdateOptions) options).appUpdateType == 1 ? immediateIntent : flexibleIntent;
    }
}
