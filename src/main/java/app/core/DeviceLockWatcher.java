package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Pauses the motion detector while the device is unlocked (someone is using it): the hold starts
 * when the user unlocks the device and ends when its screen goes off. The hold has reason
 * {@link #REASON_NOT_LOCKED}, shown as "device not locked".
 */
public final class DeviceLockWatcher extends BroadcastReceiver {
    public static final int REASON_NOT_LOCKED = 59;

    public final Context context;
    public final MotionDetector detector;
    public boolean registered;

    public DeviceLockWatcher(Context context, MotionDetector detector) {
        this.context = context;
        this.detector = detector;
    }

    public void start() {
        if (this.registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        ColorUtils.registerReceiver(this.context, this, filter, this.detector.handler);
        this.registered = true;
    }

    public void stop() {
        if (!this.registered) {
            return;
        }
        this.context.unregisterReceiver(this);
        this.registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            // A negative wait holds until released.
            this.detector.setHoldDuration(-1, REASON_NOT_LOCKED, false);
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            // An indefinite hold ends here; a timed one runs on to its end.
            if (this.detector.remainingHoldMs() < 0) {
                this.detector.setHoldDuration(0, REASON_NOT_LOCKED, false);
            }
        }
    }
}
