// Stand-in for a renamed class of the ads SDK (play-services-ads): a one-shot timer task of the viewability checks.
package app.core;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Fires once a second after a viewability check and ends its timer. The check's trackers and the
 * event channel are kept for the stand-in, which measures nothing.
 */
public final class ScheduledCleanupTask extends TimerTask {
    public final FolderLookupCallback callback;
    public final EventChannel channel;
    public final Timer timer;

    public ScheduledCleanupTask(FolderLookupCallback callback, EventChannel channel, Timer timer) {
        this.callback = callback;
        this.channel = channel;
        this.timer = timer;
    }

    @Override
    public void run() {
        this.timer.cancel();
    }
}
