// Stand-in for a renamed R8-merged class of the ads SDK (play-services-ads): the async step of a future chain
// (kind 1 builds and sends the Safe Browsing report). The ads SDK is not rebuilt here: no report is sent.
package app.core;

/** One async step; it completes at once with no value. */
public final class ReportFunction implements AsyncTransform {
    public final int kind;
    public final Object owner;

    public ReportFunction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public SyncResult apply(Object input) {
        return new CompletedFuture(null);
    }
}
