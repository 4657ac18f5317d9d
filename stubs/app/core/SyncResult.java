// Stand-in for a renamed class of Guava: com.google.common.util.concurrent.ListenableFuture.
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs registered listeners once it completes. */
public interface SyncResult extends Future {
    /** Runs the listener on the executor when this future is done (at once if it is done already). */
    void addListener(Runnable listener, Executor executor);
}
