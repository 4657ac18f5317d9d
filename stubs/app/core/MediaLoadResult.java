// Stand-in for a renamed class of the ads SDK (play-services-ads): the pending result of loading media into a video view. Not rebuilt.
package app.core;

import java.util.concurrent.CompletableFuture;

/** Completes once with the loaded media data or with a failure. */
public final class MediaLoadResult {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean fail(Throwable th) {
        return future.completeExceptionally(th);
    }
}
