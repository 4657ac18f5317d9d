/*
 * Static helpers and flags about the Google Play services installation state.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PlayServicesInstallCheck {
    public static boolean installing;
    public static boolean sessionCheckDone;
    public static final int NO_FLAGS = 0;
    public static final AtomicBoolean installChecked = new AtomicBoolean();
    public static final AtomicBoolean checkedFlag = new AtomicBoolean();

    /**
     * Returns true when any installer session targets com.google.android.gms; otherwise it returns
     * whether that package is installed with its application enabled. An enabled installed package
     * therefore also gives true, not only a pending session. A failure while listing sessions, or
     * a missing package, gives false.
     */
    public static boolean hasPendingGmsSession(Context context) {
        List<PackageInstaller.SessionInfo> allSessions;
        try {
            allSessions = context.getPackageManager().getPackageInstaller().getAllSessions();
        } catch (Exception unused) {
            return false;
        }
        for (PackageInstaller.SessionInfo sessionInfo : allSessions) {
            if ("com.google.android.gms".equals(sessionInfo.getAppPackageName())) {
                return true;
            }
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationInfo("com.google.android.gms", 8192).enabled;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }
}
