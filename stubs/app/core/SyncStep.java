// Stand-in for R8-merged async functions of a bundled library (kind 1: the next step of a sequential chain).
package app.core;

/**
 * When the previous step is done, the chain goes on with action.
 */
public final class SyncStep implements AsyncMapper {
    public final FutureChain chain;
    public final Object callback;
    public final SyncResult action;
    public final int kind;

    public SyncStep(FutureChain chain, Object callback, SyncResult action, int kind) {
        this.chain = chain;
        this.callback = callback;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public SyncResult apply(Object previousResult) {
        return this.action;
    }
}
