// Stand-in for R8-merged callbacks of a bundled library (kind 7: a callback deferred to its owner).
package app.core;

public final class DeferredCallback {
    public final int kind;
    public final Object owner;

    public DeferredCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
