// Stand-in for a renamed holder of the ads SDK (play-services-ads): its scheduled executor for delayed work.
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class BackgroundExecutors {
    /** One thread that runs delayed tasks in order. */
    public static final ScheduledExecutorService scheduled = Executors.newSingleThreadScheduledExecutor();

    private BackgroundExecutors() {
    }
}
