// Stand-in for a renamed R8-merged class of the ads SDK (play-services-ads): an async step of a signal chain.
// The ads SDK is not rebuilt here: the step gives the empty signal (kind 5).
package app.core;

/** One async step of a signal chain. */
public final class SignalMapper implements AsyncTransform {
    public final int kind;

    public SignalMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public SyncResult apply(Object input) {
        return new CompletedFuture(new SignalResult(null, 5));
    }
}
