// Stand-in for a renamed static helper of the ads SDK (play-services-ads): runs a cache maintenance task on the
// SDK's background executor.
package app.core;

public final class ExpiryScheduler {

    private ExpiryScheduler() {
    }

    public static void schedule(Runnable task) {
        AdExecutors.BACKGROUND.execute(task);
    }
}
