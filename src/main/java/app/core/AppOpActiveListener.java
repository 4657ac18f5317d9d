/*
 * Tracks whether an app op is active on the shared VpnActivityMonitor: a start records the time
 * and sets active, and an end clears active. The monitor is owned by the caller, and callbacks
 * write its fields directly.
 */
package app.core;

import android.app.AppOpsManager;

public final class AppOpActiveListener implements AppOpsManager.OnOpActiveChangedListener {
    public final VpnActivityMonitor monitor;

    public AppOpActiveListener(VpnActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onOpActiveChanged(String op, int uid, String packageName, boolean active) {
        long time = System.currentTimeMillis();
        if (active) {
            this.monitor.startTime = time;
            this.monitor.active = true;
            return;
        }
        VpnActivityMonitor vpnActivityMonitor = this.monitor;
        long stopTime = vpnActivityMonitor.stopTime;
        // lastChangeTime changes only when stopTime is set and not in the future; for example,
        // stopTime 1000 and an end at 1600 store 600, while stopTime 0 keeps the old value.
        if (stopTime > 0 && time >= stopTime) {
            vpnActivityMonitor.lastChangeTime = time - stopTime;
        }
        this.monitor.active = false;
    }
}
