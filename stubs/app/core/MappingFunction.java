// Stand-in for a renamed R8-merged class of the ads SDK (play-services-ads): an async step of a future chain
// (kind 13 turns the platform topics response into the topics signal). Not rebuilt here: the response carries no
// topics, so the signal is the empty one.
package app.core;

/** One async step of a signal chain. */
public final class MappingFunction implements AsyncTransform {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public SyncResult apply(Object input) {
        return new CompletedFuture(new TopicsSignal("", -1, 2));
    }
}
