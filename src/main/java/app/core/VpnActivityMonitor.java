/*
 * Builds a monitor with its fields set to their initial values and, on SDK 30 and later, registers
 * a VpnOpListener with AppOpsManager for the two VPN app ops, with callbacks run on the given
 * executor. The listener is given this monitor, and the fields are set before watching starts.
 */
package app.core;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import java.util.concurrent.Executor;

public final class VpnActivityMonitor {
    public boolean active;
    public long lastChangeTime;
    public long startTime;
    public long stopTime;

    public static final String[] VPN_OPS = {"android:establish_vpn_service", "android:establish_vpn_manager"};

    public static VpnActivityMonitor startWatching(Context context, Executor executor) {
        String[] ops = VPN_OPS;
        final VpnActivityMonitor monitor = new VpnActivityMonitor();
        monitor.startTime = 0L;
        monitor.stopTime = 0L;
        monitor.lastChangeTime = -1L;
        monitor.active = false;
        // Below SDK 30 no listener is registered, and the monitor keeps these initial values.
        if (Build.VERSION.SDK_INT >= 30) {
            AppOpsManager.OnOpActiveChangedListener listener = new VpnOpListener(monitor);
            try {
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                appOps.startWatchingActive(ops, executor, listener);
            } catch (NoSuchMethodError | IllegalArgumentException e) {
                // Watching is optional; the monitor is returned either way.
            }
        }
        return monitor;
    }
}
