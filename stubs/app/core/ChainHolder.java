// Stand-in for R8-merged holder objects of a bundled library; kind names the role.
package app.core;

public final class ChainHolder {
    public final int kind;
    public Object next;

    public ChainHolder(int kind) {
        this.kind = kind;
    }
}
