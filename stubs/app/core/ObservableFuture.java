// Stand-in for a renamed interface of Guava listenablefuture (as used by AndroidX concurrent-futures): ListenableFuture.
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ObservableFuture extends Future {
    /** Runs the listener on the executor when this future is done (at once if it already is). */
    void addListener(Runnable listener, Executor executor);
}
