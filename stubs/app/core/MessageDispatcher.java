// Stand-in for a renamed class of Firebase messaging: WakeLockHolder.sendWakefulServiceIntent.
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/** Delivers a message intent while holding a wake lock. */
public final class MessageDispatcher {

    private static final long WAKE_LOCK_TIMEOUT_MS = 60_000L;

    private MessageDispatcher() {
    }

    /** Hands the intent to the messaging service; the device is kept awake until it was handed over. */
    public static void dispatch(Context context, MessageManager manager, Intent intent) {
        PowerManager.WakeLock wakeLock = null;
        try {
            PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (power != null) {
                wakeLock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
                wakeLock.setReferenceCounted(false);
                wakeLock.acquire(WAKE_LOCK_TIMEOUT_MS);
            }
        } catch (SecurityException e) {
            wakeLock = null;
        }
        try {
            manager.handle(intent);
        } finally {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
