// Stand-in for a renamed R8-merged class of the ads SDK (play-services-ads): the failure step of a signal chain
// (kind 12: a failed topics request gives the empty topics signal).
package app.core;

/** Turns a failure of the chain into its fallback value. */
public final class FailureFallback implements AsyncTransform {
    public final int kind;
    public final Object owner;

    public FailureFallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public SyncResult apply(Object failure) {
        return new CompletedFuture(new TopicsSignal("", -1, 2));
    }
}
