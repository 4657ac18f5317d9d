// Stand-in for a renamed class of the ads SDK (play-services-ads): its shared scheduled executor.
package app.core;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** The ads SDK's scheduled executor for periodic work. */
public final class Schedulers {

    public static final ScheduledThreadPoolExecutor SCHEDULED = new ScheduledThreadPoolExecutor(1, runnable -> {
        Thread thread = new Thread(runnable, "AdsScheduled");
        thread.setDaemon(true);
        return thread;
    });

    private Schedulers() {
    }
}
