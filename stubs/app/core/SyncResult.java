// Stand-in for a renamed class of Guava: com.google.common.util.concurrent.ListenableFuture.
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * A future that runs registered listeners once it completes. It is a Guava ListenableFuture (the
 * interface is on the class path), so it can be handed to AndroidX code that takes one.
 */
public interface SyncResult extends ListenableFuture {
    /** Runs the listener on the executor when this future is done (at once if it is done already). */
    @Override
    void addListener(Runnable listener, Executor executor);
}
