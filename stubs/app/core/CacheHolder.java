// Stand-in for a renamed R8-merged class of the bundled Google libraries: a small per-kind helper object that the callers only hold and pass on.
package app.core;

public class CacheHolder {
    public final int kind;

    public CacheHolder(int kind) {
        this.kind = kind;
    }
}
