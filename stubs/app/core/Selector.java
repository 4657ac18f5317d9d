// Stand-in for an R8-merged lambda class whose only use here is AppUtils.DEFAULT_SELECTOR (kind 14);
// no code reads it, so it only keeps the kind it was made with.
package app.core;

public final class Selector {
    public final int kind;

    public Selector(int kind) {
        this.kind = kind;
    }
}
