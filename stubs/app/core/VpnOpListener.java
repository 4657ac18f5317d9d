// Stand-in for a renamed class of the ads SDK (play-services-ads): the app-op listener that records when a VPN service was active.
package app.core;

import android.app.AppOpsManager;

/** Records on the monitor when a VPN app-op becomes active and when it stops. */
public final class VpnOpListener implements AppOpsManager.OnOpActiveChangedListener {
    public final VpnActivityMonitor monitor;

    public VpnOpListener(VpnActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onOpActiveChanged(String op, int uid, String packageName, boolean active) {
        VpnActivityMonitor m = this.monitor;
        synchronized (m) {
            long now = System.currentTimeMillis();
            if (active) {
                m.lastChangeTime = now;
                m.active = true;
            } else if (m.lastChangeTime >= 0L) {
                m.startTime = m.lastChangeTime;
                m.stopTime = now;
                m.active = false;
            }
        }
    }
}
