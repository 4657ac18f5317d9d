// Stand-in for a renamed R8-merged class of the ads SDK (play-services-ads): a small per-kind helper object that the callers only hold.
package app.core;

public class bo0 {
    public final int kind;

    public bo0(int kind) {
        this.kind = kind;
    }
}
