// Stand-in for a renamed interface of Guava as bundled in the ads SDK: ListenableFuture.
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners when it completes. */
public interface NE extends Future {
    void addListener(Runnable listener, Executor executor);
}
