// Stand-in for a renamed interface of Guava as bundled in the ads SDK: ListenableFuture.
package app.core;

import java.util.concurrent.Executor;

/**
 * A future that runs listeners when it completes. It is the app's ListenableFuture
 * ({@link SyncResult}) too, so the ads code can hand it to the app's future helpers.
 */
public interface NE extends SyncResult {
    void addListener(Runnable listener, Executor executor);
}
