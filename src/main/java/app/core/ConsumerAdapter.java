/*
 * Boolean consumer bound to an RtcManager that works in one of two modes fixed at construction.
 * Mode 0 reschedules a DispatchRunnable on the manager's handler, with a delay chosen by the
 * value. Mode 1 only dereferences the manager and unboxes the value.
 */
package app.core;

import android.os.Handler;
import android.os.SystemClock;


import java.util.function.Consumer;

public final class ConsumerAdapter implements Consumer {
    public final int variant;
    public final RtcManager manager;

    /**
     * Sets mode 1 whatever the flag holds.
     */
    public ConsumerAdapter(RtcManager rtcManager, boolean secondVariant) {
        this.variant = 1;
        this.manager = rtcManager;
    }

    /**
     * Delegates to the default andThen; the mode is read but not used.
     */
    public final Consumer andThen(Consumer consumer) {
        int variant = this.variant;
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                RtcManager rtcManager = this.manager;
                Boolean bool = (Boolean) obj;
                rtcManager.getClass();
                // A true value waits 60000 ms and a false one 1000 ms.
                long j = !bool.booleanValue() ? 1000 : 60000;
                Handler handler = rtcManager.handler;
                Object token = rtcManager.callbackToken;
                // Removing everything under the same token first leaves at most one pending
                // runnable, so repeated values push the run later instead of stacking.
                handler.removeCallbacksAndMessages(token);
                // Tagging the post with the token is what lets the next call cancel it.
                handler.postAtTime(new DispatchRunnable(29, rtcManager), token, SystemClock.uptimeMillis() + j);
                return;
            // Mode 1 has no effect beyond throwing NullPointerException when the manager or the
            // value is null.
            default:
                RtcManager target = this.manager;
                Boolean value = (Boolean) obj;
                target.getClass();
                value.booleanValue();
                return;
        }
    }

    /**
     * Mode 0 constructor, the one that reschedules.
     */
    public ConsumerAdapter(RtcManager rtcManager) {
        this.variant = 0;
        this.manager = rtcManager;
    }
}
