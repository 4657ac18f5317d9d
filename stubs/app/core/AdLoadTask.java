// Stand-in for a renamed class of the ads SDK (play-services-ads): runs an ad load. Not rebuilt: there is no ad to
// load, so the returned future fails.
package app.core;

public class AdLoadTask {

    public Object newRequest() {
        return new Object();
    }

    public TrackedFuture start(Object request) {
        TrackedFuture future = new TrackedFuture(this, "ad-load", null);
        future.completeExceptionally(new IllegalStateException("Ads are not available"));
        return future;
    }
}
