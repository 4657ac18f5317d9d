// Stand-in for a renamed class of the ads SDK (play-services-ads): a started task's future, with its name. Not rebuilt.
package app.core;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** A task future named name, started for owner and following the given pending result. */
public final class TrackedFuture extends CompletableFuture<Object> {
    public final Object owner;
    public final String name;
    public final PendingResult source;

    public TrackedFuture(Object owner, String name, PendingResult source) {
        this.owner = owner;
        this.name = name;
        this.source = source;
    }

    /** Runs listener on executor once this future is done. */
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}
