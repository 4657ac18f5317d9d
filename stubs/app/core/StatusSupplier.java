// Stand-in for a renamed R8-merged class of the bundled libraries: a small per-kind callback object (an activity
// result callback, a string hasher) that the callers only create and hand on.
package app.core;

public class StatusSupplier {
    public final int kind;

    public StatusSupplier(int kind) {
        this.kind = kind;
    }
}
