// Stand-in for a renamed class of the ads SDK (play-services-ads): what an ad view is bound to (event sender, executor, tracker).
package app.core;

public class RequestBundle {
    public final Sender sender;
    public final Executor2 executor;
    public final Object tracker;

    public RequestBundle(Sender sender, Executor2 executor, Object tracker) {
        this.sender = sender;
        this.executor = executor;
        this.tracker = tracker;
    }
}
