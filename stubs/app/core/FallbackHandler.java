// Stand-in for a renamed R8-merged class of the ads SDK (play-services-ads): a step (or failure step) of the
// service-check signal chain. The ads SDK is not rebuilt here: the step gives the empty signal (kind 5).
package app.core;

/** One step of the service-check chain. */
public final class FallbackHandler implements AsyncTransform {
    public final Object owner;
    public final int kind;

    public FallbackHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public FallbackHandler(int kind, Object owner) {
        this(owner, kind);
    }

    @Override
    public SyncResult apply(Object input) {
        return new CompletedFuture(new SignalResult(null, 5));
    }
}
