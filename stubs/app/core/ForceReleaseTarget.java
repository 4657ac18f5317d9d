// Stand-in for a renamed class of Play services basement: stats.WakeLock (a counted wake lock that is released by force when its timeout passes).
package app.core;

import android.os.PowerManager;

/**
 * A wake lock taken count times; the platform lock is held while count is above 0. lock guards
 * count.
 */
public class ForceReleaseTarget {
    public final Object lock = new Object();
    public final PowerManager.WakeLock wakeLock;
    public final String tag;
    public int count;

    public ForceReleaseTarget(PowerManager.WakeLock wakeLock, String tag) {
        this.wakeLock = wakeLock;
        this.tag = tag;
    }

    public boolean isHeld() {
        synchronized (lock) {
            return count > 0;
        }
    }

    /** Gives back one acquisition; the platform lock goes with the last one. */
    public void releaseOnce() {
        synchronized (lock) {
            if (count > 0) {
                count--;
                if (count == 0) {
                    releasePlatformLock();
                }
            }
        }
    }

    /** Gives back every acquisition and the platform lock. */
    public void releaseAll() {
        synchronized (lock) {
            count = 0;
            releasePlatformLock();
        }
    }

    private void releasePlatformLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
