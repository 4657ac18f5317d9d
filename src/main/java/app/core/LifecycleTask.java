package app.core;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Sets up (kind 1) or tears down (kind 0) the messaging service's helpers on its worker thread,
 * so that messages handled there find them ready.
 */
public final class LifecycleTask implements Runnable {
    public final AsyncMessagingService service;
    public final int kind;

    public LifecycleTask(AsyncMessagingService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        AsyncMessagingService s = this.service;
        if (this.kind == 1) {
            s.backgroundExecutor = DialogUtils.createExecutor();
            s.prefsHolder = new ApiInfo(s);
            s.derivedStore = new TaggedHolder(s.prefsHolder);
            // Sends the messaging token and the data update to the server ("fcm" client).
            s.primaryStore = new TaggedHolder2(s, s.worker.getLooper(), "fcm");
            // Its REST client runs while the service does.
            s.primaryStore.flushQueue();
            s.monotonicClock = new MotionNotifier(s);
            s.dataWrapper = new TaggedWrapper(s.prefsHolder);
            s.keyguardManager = (KeyguardManager) s.getSystemService(Context.KEYGUARD_SERVICE);
            s.statsLogger = new StatsLogger();
            s.timerController = new AlarmController(s, 1);
            s.timerController.open();
        } else {
            if (s.primaryStore != null) {
                s.primaryStore.flushRetryQueue();
            }
            if (s.timerController != null) {
                s.timerController.close();
                s.timerController = null;
            }
        }
    }
}
